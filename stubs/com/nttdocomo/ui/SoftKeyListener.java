// Stand-in for the DoJa phone API (com.nttdocomo.ui), which can't be had off the phone.
package com.nttdocomo.ui;

public interface SoftKeyListener {
    void softKeyPressed(int softKey);

    void softKeyReleased(int softKey);
}
