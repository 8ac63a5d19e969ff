// Stand-in for the DoJa phone API (com.nttdocomo.ui), which can't be had off the phone.
package com.nttdocomo.ui;

public class Display {
    private static Frame current;

    public static Frame getCurrent() {
        return current;
    }

    /** Shows the frame; a canvas is painted as it comes up, as on the phone. */
    public static void setCurrent(Frame frame) {
        current = frame;
        if (frame instanceof Canvas) {
            ((Canvas) frame).repaint();
        }
    }
}
