package unnamed;

/**
 * An action with a label.
 */
public interface Action {

	/**
	 * Performs the action. getLabel gives the text shown for it.
	 */
	public void execute();

	public String getLabel();

}
