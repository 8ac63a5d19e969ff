/*
 * Handles events and reports or sets soft-key action codes; engine is the shared UiEngine
 * singleton.
 */
package unnamed;

public interface Navigator {

	public UiEngine engine = UiEngine.getInstance();

	public void handleEvent(int event);

	public byte getLeftSoftAction();

	public byte getRightSoftAction();

	public void setRightSoftAction(byte action);

}
