package unnamed;

/**
 * A graphic added to the picture, under the editor's id.
 */
public interface ImageOverlay {

	public int getId();

	public String getShortName();
}
