/*
 * Keeps a text string, two colours and x and y offsets, and draws the text into a fixed 200 by 20
 * image when render is called. The setters only store values, so render must run again after
 * setText or a colour change before getImage shows them. The offsets and the visible flag are
 * stored for callers and play no part in drawing.
 */
package unnamed;

import com.nttdocomo.ui.Font;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.Image;

public class TextLabelImage {

    private int textColor = Graphics.getColorOfName(Graphics.WHITE);
    private int backgroundColor = Graphics.getColorOfName(Graphics.BLACK);
    private Image image;
    private int offsetX = 0;
    private int offsetY = 0;
    private String text;
    private boolean visible;

    public TextLabelImage(String text) {
        this.text = text;
        image = Image.createImage(200, 20);
    }

    public void render() {
        final Graphics g = image.getGraphics();
        g.setColor(backgroundColor);
        // The whole image is filled with the background first, so no earlier text stays behind
        // when new text is drawn.
        g.fillRect(0, 0, 200, 20);
        g.setColor(textColor);
        g.setFont(Font.getFont(1879049216));

        // The text starts at x 0 with baseline 15, inside the 20-pixel height; anything beyond 200
        // pixels wide falls outside the image.
        g.drawString(text, 0, 15);
    }

    public Image getImage() {
        return image;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
