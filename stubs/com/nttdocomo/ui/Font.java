// Stand-in for the DoJa phone API (com.nttdocomo.ui), which can't be had off the phone.
package com.nttdocomo.ui;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

/** Every face and size is the phone's one 12 pixel font. */
public class Font {
    private static final Font DEFAULT = new Font(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 12));
    final java.awt.Font awtFont;
    private final FontMetrics metrics;

    private Font(java.awt.Font awtFont) {
        this.awtFont = awtFont;
        metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(awtFont);
    }

    public static Font getDefaultFont() {
        return DEFAULT;
    }

    public static Font getFont(int type) {
        return DEFAULT;
    }

    public int stringWidth(String text) {
        return metrics.stringWidth(text);
    }
}
