package unnamed;

public interface Navigator {

	/**
	 * Interface fields are implicitly static and final, so this calls getInstance when Navigator
	 * initialises.
	 */
	public UiEngine engine = UiEngine.getInstance();

	public void setMode(int mode);

	public byte getState();

	public byte getStatus();

	public void setStatus(byte status);

}
