// Stand-in for the DoJa phone API (com.nttdocomo.ui), which can't be had off the phone.
package com.nttdocomo.ui;

public interface KeyListener {
    void keyPressed(Panel panel, int key);

    void keyReleased(Panel panel, int key);
}
