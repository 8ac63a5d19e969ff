// Stand-in for the DoJa phone API (com.nttdocomo.ui), which can't be had off the phone.
package com.nttdocomo.ui;

public interface ComponentListener {
    int BUTTON_PRESSED = 1;
    int SELECTION_CHANGED = 2;
    int TEXT_CHANGED = 3;

    void componentAction(Component component, int type, int param);
}
