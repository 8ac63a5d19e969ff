package unnamed;

import java.util.Vector;

/**
 * The options of one adjust mode, the first of them "None Selected". LEFT and RIGHT step through
 * them with wrap-around.
 */
public class FeatureGroup {
	private final String title;
	private final Vector members;
	private int current;
	private int previous;

	/**
	 * @param title the mode's title, shown above the option
	 * @param members the Actions, "None Selected" first
	 */
	public FeatureGroup(String title, Vector members) {
		this.title = title;
		this.members = members;
	}

	/**
	 * 0 goes back to the first entry.
	 */
	public void setState(int index) {
		current = index;
		previous = index;
	}

	public Action getLeftAction() {
		return step(members.size() - 1);
	}

	public Action getRightAction() {
		return step(1);
	}

	private Action step(int offset) {
		previous = current;
		current = (current + offset) % members.size();
		return (Action) members.elementAt(current);
	}

	public int getCurrentIndex() {
		return current;
	}

	public String getText() {
		return ((Action) members.elementAt(current)).getLabel();
	}

	/**
	 * The caption of the title label: the current option.
	 */
	public String[] getCaptions() {
		return new String[] {getText()};
	}

	/**
	 * The title of the title label.
	 */
	public String getTitle() {
		return title;
	}

	public int getOptionCount() {
		return members.size();
	}

	/**
	 * What document.undo takes to drop the option stepped away from: one edit, or none when it
	 * was "None Selected".
	 */
	public byte getUndoCode() {
		return (byte) (previous == 0 ? 0 : 1);
	}

	public Vector getMembers() {
		return members;
	}
}
