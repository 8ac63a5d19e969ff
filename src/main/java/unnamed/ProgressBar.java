/*
 * Draws a progress bar into its own offscreen image, which getImage hands out for display. The
 * constructor creates the image and its graphics context once. setProgress stores a value clamped
 * to the range 0 to maxProgress. draw repaints the whole image from that value, so it must run
 * after each change before the image is shown again.
 */
package unnamed;

import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.Image;

public class ProgressBar {
	public Graphics graphics;
	public Image image;
	public int height;
	public int width;
	public int progressColor;
	private int borderColor;
	public long progress;
	public long maxProgress;
	public int scale = 1;

	public ProgressBar(int w, int h) {
		maxProgress = 100000;
		progressColor = Graphics.getColorOfName(1);
		borderColor = Graphics.getColorOfName(Graphics.BLACK);
		image = Image.createImage(w, h);
		graphics = image.getGraphics();
		height = h;
		width = w;
		scale = 1000;
	}

	public void draw() {
		graphics.setColor(Graphics.getColorOfName(Graphics.WHITE));
		graphics.fillRect(0, 0, width - 1, height - 1);
		graphics.setColor(progressColor);
		// Both values are divided by scale before the ratio is taken. For example, with scale
		// 1000, maxProgress 100000, progress 50000 and width 120, the fill is 120*50/100 = 60
		// pixels. maxProgress must stay at least scale or the divisor becomes zero.
		graphics.fillRect(1, 1, width*(int)(progress/scale)/(int)(maxProgress/scale), height - 2);
		graphics.setColor(Graphics.getColorOfRGB(IntBytes.getByte0(0xCDCDCD), IntBytes.getByte1(0xCDCDCD), IntBytes.getByte2(0xCDCDCD)));
		graphics.drawLine(1, 1, width - 2, 1);
		graphics.drawLine(1, height - 2, width - 2, height - 2);
		graphics.setColor(Graphics.getColorOfName(8));
		graphics.drawRect(1, 0, width - 3, 0);
		graphics.drawRect(0, 1, 0, height - 3);
		graphics.setColor(Graphics.getColorOfRGB(IntBytes.getByte0(0x575757), IntBytes.getByte1(0x575757), IntBytes.getByte2(0x575757)));
		graphics.drawRect(width - 1, 1, width - 1, height - 3);
		graphics.drawLine(1, height - 1, width - 2, height - 1);
		graphics.setColor(borderColor);
		graphics.setPixel(0, 0);
		graphics.setPixel(0, height - 1);
		graphics.setPixel(width - 1, 0);
		graphics.setPixel(width - 1, height - 1);
	}

	public Image getImage() {
		return image;
	}

	/**
	 * Clamping keeps the fill width between 0 and the bar width, whatever value the caller passes.
	 */
	public void setProgress(long progress) {
		if (progress < 0) this.progress = 0;
		else if (progress > maxProgress) this.progress = maxProgress;
		else this.progress = progress;
	}

}
