// Stand-in for the DoJa phone API (com.nttdocomo.ui), which can't be had off the phone.
package com.nttdocomo.ui;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/** Draws into an Image with java.awt; strings are drawn with their baseline at y, as on the phone. */
public class Graphics {
    public static final int BLACK = 0;
    public static final int WHITE = 7;
    private static final int[] NAMED_COLORS = {
        0x000000, 0x0000FF, 0x00FF00, 0x00FFFF, 0xFF0000, 0xFF00FF, 0xFFFF00, 0xFFFFFF,
        0x808080, 0x000080, 0x008000, 0x008080, 0x800000, 0x800080, 0x808000, 0xC0C0C0
    };

    private final Image target;
    private final Graphics2D g;

    Graphics(Image target) {
        this.target = target;
        g = target.buffer.createGraphics();
        g.setFont(Font.getDefaultFont().awtFont);
    }

    /**
     * Names outside 0 to 15 throw ArrayIndexOutOfBoundsException in this stub, where DoJa throws
     * IllegalArgumentException for a name it does not define.
     */
    public static int getColorOfName(int name) {
        return NAMED_COLORS[name];
    }

    /**
     * Components are packed as 0xRRGGBB with no range check, so a value outside 0 to 255 spills
     * into its neighbours here, where DoJa rejects it with IllegalArgumentException.
     */
    public static int getColorOfRGB(int r, int g, int b) {
        return (r << 16) | (g << 8) | b;
    }

    public void setColor(int color) {
        g.setColor(new java.awt.Color(color));
    }

    public void setFont(Font font) {
        g.setFont(font.awtFont);
    }

    public void setClip(int x, int y, int width, int height) {
        g.setClip(x, y, width, height);
    }

    public void fillRect(int x, int y, int width, int height) {
        g.fillRect(x, y, width, height);
        forgetTexts(x, y, width, height);
    }

    public void drawRect(int x, int y, int width, int height) {
        g.drawRect(x, y, width, height);
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        g.drawLine(x1, y1, x2, y2);
    }

    public void setPixel(int x, int y) {
        g.fillRect(x, y, 1, 1);
    }

    public void fillPolygon(int[] xPoints, int[] yPoints, int count) {
        g.fillPolygon(xPoints, yPoints, count);
    }

    public void drawString(String text, int x, int y) {
        g.drawString(text, x, y);
        if (visible(x, y - 1)) {
            target.texts.addElement(new Object[] {Integer.valueOf(x), Integer.valueOf(y), text});
        }
    }

    public void drawImage(Image image, int x, int y) {
        g.drawImage(image.buffer, x, y, null);
        forgetTexts(x, y, image.getWidth(), image.getHeight());
        Object[] texts = image.texts.toArray();
        for (int i = 0; i < texts.length; i++) {
            Object[] text = (Object[]) texts[i];
            int tx = x + ((Integer) text[0]).intValue();
            int ty = y + ((Integer) text[1]).intValue();
            if (visible(tx, ty - 1)) {
                target.texts.addElement(new Object[] {Integer.valueOf(tx), Integer.valueOf(ty), text[2]});
            }
        }
    }

    public void drawScaledImage(Image image, int dx, int dy, int dw, int dh, int sx, int sy, int sw, int sh) {
        g.drawImage(image.buffer, dx, dy, dx + dw, dy + dh, sx, sy, sx + sw, sy + sh, null);
    }

    private boolean visible(int x, int y) {
        Rectangle clip = g.getClipBounds();
        return clip == null || clip.contains(x, y);
    }

    /** Strings whose baseline start lies in the painted area are painted over. */
    private void forgetTexts(int x, int y, int width, int height) {
        Object[] texts = target.texts.toArray();
        for (int i = 0; i < texts.length; i++) {
            Object[] text = (Object[]) texts[i];
            int tx = ((Integer) text[0]).intValue();
            int ty = ((Integer) text[1]).intValue() - 1;
            if (tx >= x && tx < x + width && ty >= y && ty < y + height && visible(tx, ty)) {
                target.texts.removeElement(text);
            }
        }
    }
}
