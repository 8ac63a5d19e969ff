/*
 * Draws a horizontal slider into its own image, with a row of text labels on top and, below it, a
 * gradient bar whose knob moves between stepCount positions. The static block loads the gradient
 * and knob pictures once. That sets trackWidth to the gradient width and trackHeight to three knob
 * heights for every instance. Callers draw with reset, drawLabels and setPosition, then show
 * getImage at x and y.
 */
package unnamed;

import com.nttdocomo.io.ConnectionException;
import com.nttdocomo.ui.Font;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.Image;
import com.nttdocomo.ui.MediaImage;
import com.nttdocomo.ui.MediaManager;
import com.nttdocomo.ui.MediaResource;
import com.nttdocomo.ui.UIException;

public class SliderBar
{
    private static Image gradientImage;
    private static Image knobImage;
    private boolean active;
    public int x;
    public int y;
    private static int trackWidth;
    private static int trackHeight;
    private int bgColor;
    private Image canvasImage;
    private Graphics canvasGraphics;
    private int knobY;
    private int barY;
    private int stepCount;

    public SliderBar(int steps)
    {
        bgColor = 0;
        // The canvas is 20 pixels wider than the track, and the clears in drawLabels and drawKnob
        // cover that extra width too.
        canvasImage = Image.createImage(trackWidth + 20, trackHeight);
        canvasGraphics = canvasImage.getGraphics();
        // The gradient is drawn at knobY and the knob at barY, which centres the knob on the
        // gradient. Example: knob height 10 and gradient height 4 give trackHeight 30, knobY 20
        // and barY 17, so the gradient spans 20 to 24 and the knob spans 17 to 27.
        knobY = trackHeight - knobImage.getHeight();
        barY = knobY - (knobImage.getHeight() - gradientImage.getHeight()) / 2;
        stepCount = steps;
    }

    public void setActive(boolean newState)
    {
        active = newState;
    }

    public boolean isActive()
    {
        return active;
    }

    /**
     * Clears only the track width, not the extra 20 pixels, then redraws the bar with the knob at
     * the left end.
     */
    public void reset()
    {
        canvasGraphics.setColor(bgColor);
        canvasGraphics.fillRect(0, 0, trackWidth, trackHeight);
        drawKnob(0);
    }

    /**
     * labels must hold at least one string. The last label is right-aligned to trackWidth, and
     * each earlier label starts at trackWidth / count * index, cut to fit before the next one; the
     * cut strings are written back into the caller's array. Example: trackWidth 90 with three
     * labels puts label 1 at 30 and label 0 at 0, limiting label 0 to 30 pixels.
     */
    public void drawLabels(String labels[])
    {
        int sliderCount = labels.length;
        canvasGraphics.setColor(bgColor);
        // Clears only the label area above barY, so the bar is kept.
        canvasGraphics.fillRect(0, 0, trackWidth + 20, barY);
        canvasGraphics.setColor(Graphics.getColorOfName(Graphics.WHITE));
        Font gfxFont = Font.getFont(1879049216);
        canvasGraphics.setFont(gfxFont);

        if(sliderCount > 1)
        {
            int lastX = trackWidth - gfxFont.stringWidth(labels[sliderCount - 1]);
            canvasGraphics.drawString(labels[sliderCount - 1], lastX, 15);

            for(byte labelIndex = (byte)(sliderCount - 2); labelIndex >= 0; labelIndex--)
            {
                int prevX = lastX;
                lastX = trackWidth / sliderCount * labelIndex;
                labels[labelIndex] = truncateToWidth(labels[labelIndex], prevX - lastX);
                canvasGraphics.drawString(labels[labelIndex], lastX, 15);
            }

        } else
        {
            canvasGraphics.drawString(labels[0], 0, 15);
        }
    }

    public Image getImage()
    {
        return canvasImage;
    }

    /**
     * Steps 0 to stepCount - 1 sit at multiples of (trackWidth - knob width) / stepCount, and
     * stepCount itself places the knob at the right end; other values change nothing. Example:
     * track 100, knob 10 and stepCount 7 give a spacing of 90 / 7 = 12, so step 6 is at 72 and
     * step 7 at 90. With stepCount 0, step 0 goes to the right end and nothing is divided.
     */
    public void setPosition(int stepIndex)
    {
        if(stepIndex < 0 || stepIndex >= stepCount)
        {
            if(stepIndex == stepCount)
                drawKnob(trackWidth - knobImage.getWidth());
        } else
        {
            drawKnob((trackWidth - knobImage.getWidth()) / stepCount * stepIndex);
        }
    }

    public void setBgColor(int newBgColor)
    {
        bgColor = newBgColor;
    }

    public void setX(int newX)
    {
        x = newX;
    }

    public void setY(int newY)
    {
        y = newY;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public void setStepCount(int newStepCount)
    {
        stepCount = newStepCount;
    }

    private String truncateToWidth(String text, int maxWidth)
    {
        StringBuffer sb = new StringBuffer(text);

        // Drops one trailing character at a time until the text fits; a width of 0 or less leaves
        // it empty.
        for(Font currentFont = Font.getFont(1879049216); currentFont.stringWidth(sb.toString()) > maxWidth && sb.length() > 0; sb.deleteCharAt(sb.length() - 1)) { }
        return sb.length() != 0 ? sb.toString() : "";
    }

    private void drawKnob(int offsetX)
    {
        // Clears from barY to the bottom across the whole canvas, so the old knob is gone before
        // the bar and knob are drawn again.
        canvasGraphics.setColor(bgColor);
        canvasGraphics.fillRect(0, barY, trackWidth + 20, trackHeight - barY);
        canvasGraphics.drawImage(gradientImage, 0, knobY);
        canvasGraphics.drawImage(knobImage, offsetX, barY);
    }

    /**
     * Missing images fall back to 1x1 blanks, which give a track 1 pixel wide and 3 pixels high.
     */
    static
    {
        MediaImage srcGradient = MediaManager.getImage("resource:///gradient.gif");

        try
        {
            ((MediaResource) srcGradient).use();
        }
        catch(ConnectionException connEx)
        {
            Log.log((byte) 0, "Cannot initialize slider " + connEx.getMessage());
        }

        try
        {
            gradientImage = srcGradient.getImage();
        }
        catch(UIException uiEx)
        {
            Log.log((byte) 0, "Cannot create Image Gtradient image " + uiEx.getMessage());
            gradientImage = Image.createImage(1, 1);
        }

        MediaImage srcKnob = MediaManager.getImage("resource:///gradient_control.gif");

        try
        {
            ((MediaResource) srcKnob).use();
        }
        catch(ConnectionException connEx)
        {
            Log.log((byte) 0, "Cannot initialize slider " + connEx.getMessage());
        }

        try
        {
            knobImage = srcKnob.getImage();
        }
        catch(UIException uiEx)
        {
            Log.log((byte) 0, "Cannot create Image Gradient Controller image " + uiEx.getMessage());
            knobImage = Image.createImage(1, 1);
        }

        trackWidth = gradientImage.getWidth();
        trackHeight = knobImage.getHeight() * 3;
    }
}
