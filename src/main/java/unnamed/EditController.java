/*
 * Keeps one image-editing session in static state: it opens the file into a MediaEditCommunicator,
 * selects a mode, maps slider steps onto brightness, contrast or sharpness values, and records
 * edit labels in a bounded history. A typical path is loadDocument, then applyState, which calls
 * applyMode. After that, switchMode sets up the slider through prepareMode, and each step call
 * runs through stepValue, moveTo and snapValue to applyValue, which pushes the new value to the
 * document. setHost must run before anything that touches display, and loadDocument before
 * anything that reads document.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class EditController {
	/**
	 * Created anew by each loadDocument call; every document query in this class reads it.
	 */
	public static MediaEditCommunicator document;
	private static String currentName;
	private static String previousName;
	private static String currentPath;
	private static StatusHolder statusHolder = new StatusHolder();
	private static ApplyStateManager applyStateManager = new ApplyStateManager();
	private static ExitHandler tickHandler = new TickHandler();
	/**
	 * Mode codes that nextMode and previousMode walk through; setMode replaces it with a
	 * one-element array.
	 */
	private static byte[] cycle;
	private static byte cycleIndex;
	/**
	 * Chooses the button bar states: 2, 5 or 6 when true, and 0, 3 or 4 otherwise.
	 */
	public static boolean singleMode;
	public static ByteTables display;
	public static Screen host;
	private static EditController instance;

	/**
	 * Slider level bounds that step clamps position to; configureRange overwrites both.
	 */
	public static int maxLevel = 3;
	public static int minLevel = -3;

	/**
	 * Current mode code, read by stepValue, updateScreen, getDisplayText and getCurrentValue to
	 * pick their branch.
	 */
	public static byte mode;

	// Brightness start
	private static final String[] brightnessLabels = {LocaleStrings.brightnessMenu};
	/**
	 * Brightness moves between brightnessMin and brightnessMax; prepareMode resets it to
	 * brightnessOrigin.
	 */
	public static int brightnessMax = 255;
	public static int brightnessOrigin = 0;
	public static int brightnessMin = -255;
	private static int brightness = brightnessOrigin;
	// Brightness end

	// Contrast start
	private static final String[] contrastLabels = {LocaleStrings.contrastMenu};
	public static int contrastMax = 255;
	public static int contrastOrigin = 0;
	public static int contrastMin = -255;
	private static int contrast = contrastOrigin;
	// Contrast end

	// Sharpen start
	private static final String[] sharpnessLabels = {LocaleStrings.blurLabel, LocaleStrings.sharpenLabel};
	public static int sharpnessMax = 255;
	public static int sharpnessOrigin = 0;
	public static int sharpnessMin = -255;
	private static int sharpness = sharpnessOrigin;
	// Sharpen end

	private int position;
	/**
	 * loadDocument reads this path, so it must be set first.
	 */
	public static String fileName = "";
	public static byte cropRatioIndex = 0;

	/**
	 * Holds the label Strings from getLabel, in order, oldest first.
	 */
	private static Vector history = new Vector();

	/**
	 * Stores itself in instance, which is what getInstance returns.
	 */
	private EditController() {
		instance = this;
	}

	public static ExitHandler getStatusHolder() {
		return statusHolder;
	}

	public static ExitHandler getApplyStateManager() {
		return applyStateManager;
	}

	public static ExitHandler getTickHandler() {
		return tickHandler;
	}

	/**
	 * With 100 entries, the 101st add removes index 50, so the first 50 labels stay fixed and the
	 * newest 50 keep rolling.
	 */
	public static void recordEdit() {
		history.addElement(getLabel(mode));
		// keeps the history bounded by dropping an entry from the middle
		if (history.size() > 100) {
			history.removeElementAt(50);
		}
	}

	/**
	 * Drops only the last label; the document itself is not touched.
	 */
	public static void undoLast() {
		if (history.size() > 0) {
			history.removeElementAt(history.size() - 1);
		}
	}

	public static Vector getHistory() {
		return history;
	}

	/**
	 * Also clears the ApplyStateManager counters, so a reset leaves nothing pending.
	 */
	public static void resetHistory() {
		history.removeAllElements();
		ApplyStateManager.appliedCount = 0;
		ApplyStateManager.hasPendingChange = false;
	}

	/**
	 * Maps a percentage to a history position. For example, with 10 entries, percent 35 gives
	 * 35*10/100 = 3, and percent 100 gives 10, which is pulled back to index 9.
	 */
	public static String getEditAtPercent(byte percent) {
		if (percent < 0 || percent > 100) {
			Log.log((byte) 0, "Wrong percent getPerformedEditAccordingPercent(percent = " + percent + ")");
			return "";
		}
		int size = history.size();
		if (size == 0) {
			return "";
		}
		int index = percent * size / 100;
		if (index == size) {
			index--;
		}
		return (String) history.elementAt(index);
	}

	/**
	 * Returns false at once, after showing an error, if the file is missing. Otherwise it returns
	 * true only when the communicator is not busy and the image has a positive width.
	 */
	public boolean loadDocument() {
		new StorageRoots();
		document = new MediaEditCommunicator();
		Log.log((byte) 0, "filename from ADF = " + fileName);
		if (!StorageRoots.fileExists(fileName)) {
			display.showErrorAndExit(LocaleStrings.errorLabel, LocaleStrings.cannotOpenFileMessage);
			return false;
		}

		document.openImage(fileName);// load file

		display.updateCanvas();
		FeatureFlags.loadFlags();
		// Small images get some operations hidden and a notice shown before the canvas is redrawn.
		if (showHintIfFits()) {
			display.show();
			display.updateCanvas();
		}

		// previousName starts out equal to currentName, and the storage root comes from the file
		// path.
		currentName = StorageRoots.extractBaseName(fileName);
		previousName = currentName;
		StorageRoots.setCurrentRoot(StorageRoots.findRootSegment(fileName));
		currentPath = StorageRoots.getCurrentRoot();

		return (MediaEditCommunicator.isBusy() == false && document.getWidth() > 0);
	}

	public void applyState() {
		StatusHolder.updateStatus();
		display.showLeftSoftAction(display.getLeftSoftAction());
		display.showRightSoftAction(display.getRightSoftAction());
		// 0x7F loads the full mode cycle from FeatureFlags, with UP and DOWN cycling through it.
		applyMode((byte) 0x7F);
	}

	/**
	 * The ApplyStateManager counters are cleared and the UI refreshed even when reloading fails.
	 */
	public void reload() {
		document.closeSession();

		if (loadDocument()) {
			applyState();
			UiEngine.getInstance().showStartScreen();
		}

		ApplyStateManager.appliedCount = 0;
		ApplyStateManager.hasPendingChange = false;

		getStatusHolder().exitOnError();
		applyStateManager.updateActiveTable();
		display.show();
	}

	/**
	 * Built from the current root and currentName, so setCurrentName and setCurrentPath change the
	 * path returned here.
	 */
	public String getImagePath() {
		return StorageRoots.findProtocolPrefix(fileName) + StorageRoots.getCurrentRoot()
				+ StorageRoots.findDirectoryPath(fileName) + currentName + ".jpg";
	}

	public void setCurrentName(String name) {
		previousName = currentName;
		currentName = name;
	}

	/**
	 * currentPath receives the root in effect before the change, not the argument.
	 */
	public void setCurrentPath(String path) {
		currentPath = StorageRoots.getCurrentRoot();
		StorageRoots.setCurrentRoot(path);
	}

	/**
	 * A one-element cycle makes nextMode and previousMode always return newMode.
	 */
	public void setMode(byte newMode, boolean single) {
		cycle = new byte[] {newMode};
		display.enterMode(newMode);
		singleMode = single;
		mode = newMode;
	}

	/**
	 * Codes up to 0x64 set a single mode, where UP and DOWN do not cycle, and 0x65..0x69 an
	 * object mode. An unknown code leaves cycle unchanged but still rewinds the index and clears
	 * group states.
	 */
	public void applyMode(byte code) {
		switch (code) {
			case 0x00:
				setMode(code, true);
				break;
			case 0x03:
				setMode(code, true);
				break;
			case 0x04:
				setMode(code, true);
				break;
			case 0x05:
				setMode(code, true);
				break;
			case 0x06:
				setMode(code, true);
				break;
			case 0x13:
				setMode(code, true);
				break;
			case 0x64:
				setMode(code, true);
				break;
			case 0x65:
				setMode(code, false);
				break;
			case 0x66:
				setMode(code, false);
				break;
			case 0x67:
				setMode(code, false);
				break;
			case 0x68:
				setMode(code, false);
				break;
			case 0x69:
				setMode(code, false);
				break;
			// Enters cycle[0], so FeatureFlags.getCycle must return a non-empty array.
			case 0x7F:
				cycle = FeatureFlags.getCycle();
				display.enterMode(cycle[0]);
				singleMode = false;
				break;
		}
		cycleIndex = 0;
		resetAll();
	}

	/**
	 * prepareMode runs first, so mode and the slider are set before the display enters the mode.
	 * The button bar and group states are then reset and the menus rebuilt.
	 */
	public void switchMode(byte code) {
		prepareMode(code);
		display.enterMode(code);
		updateDirection();
		resetAll();
		refreshUi();
	}

	public void refreshUi() {
		applyStateManager.exitNormally();
		statusHolder.exitOnError();
		display.setRightSoftAction(StatusHolder.getStatus());
		display.buildMenu(ApplyStateManager.getActiveTable());
	}

	/**
	 * Moves the slider to position and repaints for every code, but only codes 4, 5 and 6 push a
	 * value to the document.
	 */
	private void applyValue(byte code, int value) {
		display.setSliderPosition(position);
		display.repaint();
		switch (code) {
			case 4:
				document.setBrightness(value);
				break;
			case 5:
				document.setContrast(value);
				break;
			case 6:
				document.setSharpness(value);
				break;
		}
	}

	/**
	 * Redraws, rebuilds the menus, issues undo code 1 on the document, then clears all group
	 * states.
	 */
	public void redraw() {
		display.updateCanvas();
		updateScreen();
		document.undo((byte) 1);
		resetAll();
	}

	/**
	 * Sets every FeatureGroup in FeatureFlags.groups back to state 0.
	 */
	public static void resetAll() {
		for (Enumeration enumeration = FeatureFlags.groups.elements(); enumeration.hasMoreElements();) {
			((FeatureGroup) enumeration.nextElement()).setState(0);
		}
	}

	/**
	 * Wraps forward. For example, with a cycle of length 3 and cycleIndex 2, it goes back to index
	 * 0.
	 */
	public static byte nextMode() {
		resetAll();
		updateDirection();
		if (cycleIndex < cycle.length - 1) {
			return cycle[++cycleIndex];
		} else {
			cycleIndex = 0;
			return cycle[cycleIndex];
		}
	}

	/**
	 * Wraps backward: from index 0 it jumps to the last element.
	 */
	public static byte previousMode() {
		resetAll();
		updateDirection();
		return (cycleIndex > 0) ? cycle[--cycleIndex] : cycle[cycleIndex = (byte) (cycle.length - 1)];
	}

	public static EditController getInstance() {
		if (instance == null) {
			new EditController();
		}
		return instance;
	}

	/**
	 * Must be called before any method that uses display.
	 */
	public static void setHost(Screen host) {
		EditController.host = host;
		display = EditController.host.getEngine();
	}

	/**
	 * Codes 4, 5 and 6 reset their value to its origin and set the slider to levels -3..3 at
	 * position 0; other codes only set mode.
	 */
	public void prepareMode(byte newMode) {
		mode = newMode;
		switch (newMode) {
			case 4:
				brightness = brightnessOrigin;
				configureRange(-3, 3, brightnessLabels, 0);
				break;
			case 5:
				contrast = contrastOrigin;
				configureRange(-3, 3, contrastLabels, 0);
				break;
			case 6:
				sharpness = sharpnessOrigin;
				configureRange(-3, 3, sharpnessLabels, 0);
				break;
		}
	}

	/**
	 * Slider steps equal max minus min, for example 6 for -3..3.
	 */
	private void configureRange(int min, int max, String[] labels, int pos) {
		minLevel = min;
		maxLevel = max;
		position = pos;
		display.setSliderSteps(maxLevel - minLevel);
		display.setSliderPosition(position);
		display.setSliderLabels(labels);
	}

	// Moves the value one sixth of the range down (2) or up (3), snapping to the range ends.
	public int snapValue(int value, byte code, int low, int high) {
		int result = value;
		// For a range of 0..100: step is 16 and rest is 4, split into half 2 and otherHalf 2.
		// Going up from 0 gives 18, and going down from 100 gives 82. Going up from 84 reaches 100
		// and snaps to high. For -255..255, step is 85, so slider levels -3..3 map to -255..255.
		int step = (high - low) / 6;
		int rest = (high - low) - 6 * step;
		int half = rest / 2;
		int otherHalf = rest - half;
		switch (code) {
			case 2:
				if (value == high) {
					result = value - step - otherHalf;
				} else {
					result = value - step;
					if (result - half <= low) {
						result = low;
					}
				}
				break;
			case 3:
				if (value == low) {
					result = value + step + half;
				} else {
					result = value + step;
					if (result + otherHalf >= high) {
						result = high;
					}
				}
				break;
		}
		return result;
	}

	/**
	 * Calls exitOnError on statusHolder when the new value equals the origin, and exitNormally
	 * otherwise. It then rebuilds the menus and applies the value. The caller stores the returned
	 * value.
	 */
	private int moveTo(byte valueCode, int from, int to, byte code, int low, int high) {
		int result = snapValue(from, code, low, high);
		if (result == to) {
			statusHolder.exitOnError();
		} else {
			statusHolder.exitNormally();
		}
		updateScreen();
		applyValue(valueCode, result);
		return result;
	}

	/**
	 * Direction 2 moves down and 3 moves up. Position is clamped to minLevel..maxLevel, and a push
	 * against the end already reached changes no value.
	 */
	public void step(byte direction) {

		// Skips the canvas redraw only when pushing further past the current end.
		if (!((position == maxLevel && direction == 3) || (position == minLevel && direction == 2))) {
			display.updateCanvas();
		}

		// Leaving an end restores the default button bar state.
		if ((position == maxLevel && direction == 2) || (position == minLevel && direction == 3)) {
			updateDirection();
		}
		// One step before an end, the end label is chosen: 3 or 4 normally, 5 or 6 in a single mode.
		if (position == maxLevel - 1 && direction == 3) {
			if (singleMode) {
				display.setButtonBarState(5);
			} else {
				display.setButtonBarState(3);
			}
		} else if (position == minLevel + 1 && direction == 2) {
			if (singleMode) {
				display.setButtonBarState(6);
			} else {
				display.setButtonBarState(4);
			}
		}
		switch (direction) {
			case 2:
				if (position > minLevel) {
					--position;
					stepValue(direction);
				}
				break;
			case 3:
				if (position < maxLevel) {
					++position;
					stepValue(direction);
				}
				break;
		}
	}

	/**
	 * Writes the result of moveTo back into the field for the current mode; other modes are
	 * ignored.
	 */
	private void stepValue(byte direction) {
		switch (mode) {
			case 4:
				brightness = moveTo((byte) 4, brightness, brightnessOrigin, direction, brightnessMin, brightnessMax);
				break;
			case 5:
				contrast = moveTo((byte) 5, contrast, contrastOrigin, direction, contrastMin, contrastMax);
				break;
			case 6:
				sharpness = moveTo((byte) 6, sharpness, sharpnessOrigin, direction, sharpnessMin, sharpnessMax);
				break;
		}
	}

	/**
	 * FeatureFlags.groups is keyed by Byte mode codes, and newMode must have a group there.
	 */
	public void showMode(byte newMode) {
		mode = newMode;
		FeatureGroup group = (FeatureGroup) FeatureFlags.groups.get(new Byte(newMode));
		display.setTitleLabel(group.getCaptions(), group.getTitle());
	}

	/**
	 * Runs the group's left action for direction 2 or its right action for 3, showing its label
	 * first. When the group has options, codes other than 19 and 100 with a current value undo
	 * with the group's undo code, while a current value of -1 undoes with code 1. getCurrentValue
	 * reads mode, not code.
	 */
	public void transition(byte code, byte direction) {
		int optionCount = ((FeatureGroup) FeatureFlags.groups.get(new Byte(code))).getOptionCount();
		Action action = null;
		switch (direction) {
			case 2:
				action = ((FeatureGroup) FeatureFlags.groups.get(new Byte(code))).getLeftAction();
				break;
			case 3:
				action = ((FeatureGroup) FeatureFlags.groups.get(new Byte(code))).getRightAction();
				break;
		}
		if (action != null) {
			display.setTitleCaption(action.getLabel());
		}
		display.repaint();
		if (optionCount != 0) {
			if (code != 19 && code != 100 && getCurrentValue() != -1) {
				document.undo(((FeatureGroup) FeatureFlags.groups.get(new Byte(code))).getUndoCode());
			} else if (getCurrentValue() == -1) {
				document.undo((byte) 1);
			}
		}

		statusHolder.exitNormally();
		if (action != null) {
			action.execute();
		}
		updateScreen();
	}

	/**
	 * State 2 is used in a single mode and 0 otherwise.
	 */
	private static void updateDirection() {
		if (singleMode) {
			display.setButtonBarState(2);
		} else {
			display.setButtonBarState(0);
		}
	}

	/**
	 * Object modes 0x65..0x69 get their own menu tables, and 0x67..0x69 also add focus items.
	 * Every other mode uses the active table.
	 */
	public void updateScreen() {

		display.setRightSoftAction(StatusHolder.getStatus());
		switch (mode) {
			case 0x65:
				display.buildMenu(ByteTables.cropMoveTable);
				break;
			case 0x66:
				display.buildMenu(ByteTables.cropResizeTable);
				break;
			case 0x67:
				display.buildMenu(ByteTables.textMoveTable);
				display.addTextFocusItems();
				break;
			case 0x68:
				display.buildMenu(ByteTables.graphicMoveTable);
				display.addGraphicFocusItems();
				break;
			case 0x69:
				display.buildMenu(ByteTables.graphicResizeTable);
				display.addGraphicFocusItems();
				break;
			default:
				display.buildMenu(ApplyStateManager.getActiveTable());
				break;
		}
	}

	/**
	 * Slider modes show the raw value, for example "85" after one step up in brightness. The group
	 * modes show their group's text.
	 */
	public static String getDisplayText() {
		switch (mode) {
			case 0x04:
				return String.valueOf(brightness);
			case 0x05:
				return String.valueOf(contrast);
			case 0x06:
				return String.valueOf(sharpness);
			case 0x00:
			case 0x03:
			case 0x13:
			case 0x64:
				return ((FeatureGroup) FeatureFlags.groups.get(new Byte(mode))).getText();
			default:
				return "";
		}
	}

	/**
	 * Returns -1 for modes without a value, which transition checks.
	 */
	private static int getCurrentValue() {
		switch (mode) {
			case 0x04:
				return brightness;
			case 0x05:
				return contrast;
			case 0x06:
				return sharpness;
			case 0x00:
			case 0x03:
			case 0x13:
			case 0x64:
				return ((FeatureGroup) FeatureFlags.groups.get(new Byte(mode))).getCurrentIndex();
			default:
				return -1;
		}
	}

	/**
	 * Codes 2, 101 and 102 share the crop label, 20 and 103 the text label, and 21, 104 and 105
	 * the graphic label. Unknown codes get an empty label.
	 */
	public static String getLabel(byte code) {
		switch (code) {
			case 0:
				return LocaleStrings.rotationLabel;
			case 3:
				return LocaleStrings.mirrorMenu;
			case 2:
			case 101:
			case 102:
				return LocaleStrings.cropLabel;
			case 4:
				return LocaleStrings.brightnessMenu;
			case 5:
				return LocaleStrings.contrastMenu;
			case 6:
				return LocaleStrings.blurSharpenLabel;
			case 11:
				return LocaleStrings.reddishMenu;
			case 12:
				return LocaleStrings.greenishMenu;
			case 13:
				return LocaleStrings.bluishMenu;
			case 20:
			case 103:
				return LocaleStrings.addTextLabel;
			case 21:
			case 104:
			case 105:
				return LocaleStrings.addGraphicLabel;
			case 1:
				return LocaleStrings.resizeButton;
			case 100:
				return LocaleStrings.imageStyleMenu;
			case 19:
				return LocaleStrings.bordersMenu;
		}
		return "";
	}

	/**
	 * Uses a 60 by 60 limit.
	 */
	public boolean showHintIfFits() {
		if (fitsWithin(60, 60)) {
			FeatureFlags.hideOperationsNeedingRoom();
			display.showTransientPanel(LocaleStrings.fileTooSmallMessage, LocaleStrings.someOperationsUnavailableMessage);
			return true;
		}
		return false;
	}

	/**
	 * Compares by reference, which matches because recordEdit stores the same Strings getLabel
	 * returns. A crop or resize as the last edit resets the selection and the mode cycle.
	 */
	public void revertIfLast() {
		if (!(history.lastElement() != getLabel((byte) 2) && history.lastElement() != getLabel((byte) 1))) {
			FeatureFlags.resetSelection();
			applyMode((byte) 0x7F);
		}
	}

	public void reset() {
		resetHistory();
		FeatureFlags.resetSelection();
	}

	/**
	 * With limits 60,60, a 50x200 image fits because either side under 60 counts, while 100x100
	 * does not. A non-positive dimension always gives false.
	 */
	public boolean fitsWithin(int limitX, int limitY) {
		int height = document.getHeight();
		int width = document.getWidth();
		return (height > 0 && width > 0) && ((width < limitY || height < limitX) && (height < limitY || width < limitX));
	}

	/**
	 * Mirror of fitsWithin: with equal limits, either side above the limit counts.
	 */
	public boolean exceedsBounds(int limitX, int limitY) {
		int height = document.getHeight();
		int width = document.getWidth();
		return (height > 0 && width > 0) && ((width > limitY || height > limitX) && (height > limitY || width > limitX));
	}

	public void updateProgress(byte percent) {
		display.updateProgress(percent);
	}

	public void onSaved() {
		updateProgress((byte) 105);
		host.exit();
	}

	/**
	 * Uses equals on the last history label. After a crop or resize it rechecks the size hint and
	 * restores the full mode cycle.
	 */
	public void afterApply() {
		updateProgress((byte) 105);
		if (getHistory().size() > 0 && (getLabel((byte) 2).equals(getHistory().lastElement()) || getLabel((byte) 1).equals(getHistory().lastElement()))) {
			getInstance().showHintIfFits();
			getInstance().applyMode((byte) 0x7F);
		}
		display.show();
	}

	/**
	 * Warns, sets the status, then runs resize action 36.
	 */
	public void onTextOutOfRange() {
		display.showTransientPanel(LocaleStrings.warningLabel, LocaleStrings.textExceededMessage);
		getStatusHolder().exitNormally();
		ResizeMenu.runAction((byte) 36);
	}
}
