// Stand-in for the DoJa phone API (com.nttdocomo.ui), which can't be had off the phone.
package com.nttdocomo.ui;

import java.awt.image.BufferedImage;

/** A frame the application draws itself; it paints into its own 240 x 269 image. */
public abstract class Canvas extends Frame {
    final Image screen = Image.createImage(WIDTH, HEIGHT);

    public Graphics getGraphics() {
        return new Graphics(screen);
    }

    public abstract void paint(Graphics g);

    /** Paints at once on the caller's thread. */
    public void repaint() {
        paint(getGraphics());
    }

    public void processEvent(int type, int param) {
    }

    /** The pixels of this canvas, for the phone's image engine and for screenshots. */
    public BufferedImage getScreenImage() {
        return screen.buffer;
    }
}
