/*
 * Holds one thumbnail slot's image, file path, selection flag and screen position, which the
 * canvas reads and sets through the static accessors. A new button starts with the owner's loading
 * image.
 */
package unnamed;

import com.nttdocomo.ui.Image;

public class ThumbnailButton {
	private boolean selected;
	private Image image;
	private String path;
	private int x, y;
	private final ThumbnailCanvas owner;
	
	public ThumbnailButton(ThumbnailCanvas nCn, int nX, int nY){
		owner = nCn;
		image = owner.getLoadingImage();
		x = nX;
		y = nY;
	}

	public void setX(int x) {
		this.x = x;
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	/**
	 * Each static setter returns the value it was given, so the call can be used inside an
	 * expression.
	 */
	public static boolean setSelected(ThumbnailButton th, boolean b) {
		th.selected = b;
		return b;
	}

	public static Image getImageOf(ThumbnailButton th) {
		return th.image;
	}

	public static boolean isSelected(ThumbnailButton th) {
		return th.selected;
	}

	public static int getXOf(ThumbnailButton th) {
		return th.x;
	}

	public static int getYOf(ThumbnailButton th) {
		return th.y;
	}

	public static Image setImageOf(ThumbnailButton th, Image image) {
		th.image = image;
		return image;
	}

	public static String setPathOf(ThumbnailButton th, String path) {
		th.path = path;
		return path;
	}

	public static String getPathOf(ThumbnailButton th) {
		return th.path;
	}
}
