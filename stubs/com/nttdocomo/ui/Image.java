// Stand-in for the DoJa phone API (com.nttdocomo.ui), which can't be had off the phone.
package com.nttdocomo.ui;

import java.awt.image.BufferedImage;
import java.util.Vector;

/**
 * An image in memory. It also keeps the strings drawn into it (and into the images drawn onto
 * it), so that the stand-in phone can print a canvas as text.
 */
public class Image {
    final BufferedImage buffer;
    /** Each entry is {Integer x, Integer baseline y, String text}. */
    final Vector texts = new Vector();

    Image(BufferedImage buffer) {
        this.buffer = buffer;
    }

    public static Image createImage(int width, int height) {
        return new Image(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
    }

    public Graphics getGraphics() {
        return new Graphics(this);
    }

    public int getWidth() {
        return buffer.getWidth();
    }

    public int getHeight() {
        return buffer.getHeight();
    }

    /** The strings shown, top to bottom and left to right, joined by " | ". */
    String textContent() {
        Object[] entries = texts.toArray();
        java.util.Arrays.sort(entries, (a, b) -> {
            Object[] p = (Object[]) a, q = (Object[]) b;
            int byY = ((Integer) p[1]).compareTo((Integer) q[1]);
            return byY != 0 ? byY : ((Integer) p[0]).compareTo((Integer) q[0]);
        });
        StringBuilder content = new StringBuilder();
        for (Object entry : entries) {
            String text = (String) ((Object[]) entry)[2];
            if (text.trim().length() > 0) {
                content.append(content.length() > 0 ? " | " : "").append(text);
            }
        }
        return content.toString();
    }
}
