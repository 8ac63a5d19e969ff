// Stand-in for the DoJa phone API (com.nttdocomo.ui), which can't be had off the phone.
package com.nttdocomo.ui;

/** A whole screen of the phone: 240 x 269 pixels with two soft keys. */
public abstract class Frame {
    public static final int SOFT_KEY_1 = 0;
    public static final int SOFT_KEY_2 = 1;
    static final int WIDTH = 240;
    static final int HEIGHT = 269;

    final String[] softLabels = {"", ""};
    int background;

    public void setSoftLabel(int softKey, String label) {
        softLabels[softKey] = label;
    }

    public void setBackground(int color) {
        background = color;
    }

    public int getWidth() {
        return WIDTH;
    }

    public int getHeight() {
        return HEIGHT;
    }
}
