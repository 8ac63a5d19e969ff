package unnamed;

/**
 * A text added to the picture: its text, size (mode) and colour index, under the editor's id.
 */
public interface ListEntry {

	public String getText();

	public void setText(String text);

	public byte getMode();

	public void setMode(byte mode);

	public int getColorIndex();

	public void setColorIndex(int colorIndex);

	public int getId();

	public String getDisplayText();
}
