package unnamed;

public interface Screen {

	public void open();

	public void close();

	/**
	 * Returns the engine typed as ByteTables, which UiEngine implements.
	 */
	public ByteTables getEngine();

	public boolean isActive();

}
