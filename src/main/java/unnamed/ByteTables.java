package unnamed;

/**
 * The display as EditController sees it (UiEngine implements it), and the action tables that
 * ResizeMenu.buildMenu reads: slot n is 1 when the menu offers action n (0 exit, 1 save as, 2
 * save, 3 undo, 4/5 crop move/resize, 6 brightness, 7 contrast, 8 blur/sharpen, 9 mirror, 10
 * rotate, 11 borders, 12 image style, 13 crop, 14 resize, 15 add graphic, 16 add text, 17 cancel,
 * 18 remove graphic, 19/20 graphic move/resize, 21 edit text, 22 remove text, 23 switch crop mode).
 */
public interface ByteTables {

	/** Nothing changed: exit and the edits. */
	public static final byte[] defaultTable = {1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0};

	/** A change to keep: save as and save too. */
	public static final byte[] pendingTable = {1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0};

	/** An applied change: undo too. */
	public static final byte[] appliedTable = {1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0};

	/** Crop: Move (mode 101). */
	public static final byte[] cropMoveTable = {0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1};

	/** Crop: Resize (mode 102). */
	public static final byte[] cropResizeTable = {0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1};

	/** Text: Move (mode 103). */
	public static final byte[] textMoveTable = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 1, 1, 0};

	/** Graphic: Move (mode 104). */
	public static final byte[] graphicMoveTable = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0, 0};

	/** Graphic: Resize (mode 105). */
	public static final byte[] graphicResizeTable = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 1, 0, 0, 0, 0};

	/** The progress of the start screen: none. */
	public static final byte NO_PROGRESS = 0;

	public void show();

	public void updateCanvas();

	public void repaint();

	public void showErrorAndExit(String title, String text);

	public void showTransientPanel(String title, String text);

	public void showPleaseWait();

	public void showApplyingEdit(String text);

	public void showApplyingEdit(String header, String text);

	public void showConfirm(String title, String text, byte id);

	public void showSaveAsDialog(byte id);

	public void showTextInput(boolean edit);

	public void showFunctionMenu();

	public void showResizeMenu();

	public void addTextFocusItems();

	public void addGraphicFocusItems();

	public void buildMenu(byte[] actions);

	public void enterMode(byte mode);

	public void setRightSoftAction(byte action);

	public void updateProgress(byte value);

	public byte getLeftSoftAction();

	public byte getRightSoftAction();

	public void showRightSoftAction(byte action);

	public void showLeftSoftAction(byte action);

	public void setButtonBarState(int state);

	public void setButtonBarFocus(int focus);

	public void setSliderPosition(int level);

	public void setSliderLabels(String[] labels);

	public void setSliderSteps(int steps);

	public void setTitleLabel(String[] captions, String title);

	public void setTitleCaption(String caption);
}
