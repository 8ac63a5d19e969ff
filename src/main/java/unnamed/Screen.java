/*
 * Contract for a host that can exit normally or on error.
 */
package unnamed;

public interface Screen {

	public void exit();

	public void exitOnError();

	public ByteTables getEngine();

	public boolean isActive();

}
