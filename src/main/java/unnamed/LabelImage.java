/*
 * Draws a title and the first caption onto a fixed-size off-screen image. Callers set the content,
 * call render and then fetch the result with getImage, placing it by the offsets. render never
 * reads the offsets or the visible flag; they are only stored for callers.
 */
package unnamed;

import com.nttdocomo.ui.Font;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.Image;

public class LabelImage {
	private int width;
	private int height;
	private Image image;
	public int offsetX;
	public int offsetY;
	private Graphics g;
	private String[] capt;
	private String title;
	/**
	 * The image and its Graphics are made once here, so every render draws into the same image and
	 * its size is fixed.
	 */
	public LabelImage(int nWidth, int nHeight){
		width = nWidth;
		height = nHeight;
		image = Image.createImage(width, height);
		g = image.getGraphics();
	}
	public void setContent(String[] nCapt, String nTitle){
		capt = nCapt;
		title = nTitle;
	}
	/**
	 * The whole image is cleared to backgroundColor first. Only capt[0] is drawn, and null or
	 * empty content is skipped.
	 */
	public void render(){
		g.setColor(backgroundColor);
		g.fillRect(0, 0, width, height);
		g.setColor(Graphics.getColorOfName(Graphics.WHITE));
		Font f = Font.getFont(0x70000000);
		g.setFont(f);
		//first showing the name!!
		if(title != null) g.drawString(title, 0, 15);
		
		if(capt != null && capt.length > 0)
			drawCaption(capt[0]);
	}
	
	public void drawCaption(String s){
		g.setColor(Graphics.getColorOfName(Graphics.WHITE));
		g.fillRect(0, height / 2, width - 10, 20);
		g.setColor(Graphics.getColorOfName(Graphics.BLACK));
		g.drawString(s, 5, height - 10);
	}

	/**
	 * 0 until setBackgroundColor is called; a new colour shows at the next render.
	 */
	private int backgroundColor = 0x00000000;
	
	public void setBackgroundColor(int color){
		backgroundColor = color;
	}
	
	private boolean visible;
	public void setVisible(boolean visible){
		this.visible = visible;
	}
	public boolean isVisible(){
		return visible;
	}
	public void setOffsetX(int i) {
		offsetX = i;
	}
	public void setOffsetY(int j) {
		offsetY = j;
	}
	public int getOffsetX() {
		return offsetX;
	}
	public int getOffsetY() {
		return offsetY;
	}
	public Image getImage() {
		return image;
	}

}
