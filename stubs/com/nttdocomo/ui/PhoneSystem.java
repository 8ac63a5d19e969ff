// Stand-in for the DoJa phone API (com.nttdocomo.ui), which can't be had off the phone.
package com.nttdocomo.ui;

public class PhoneSystem {
    /** Attributes such as the backlight or key repeat: the stand-in phone has none to set. */
    public static void setAttribute(int attribute, int value) {
    }
}
