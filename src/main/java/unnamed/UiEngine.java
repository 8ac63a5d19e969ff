package unnamed;

import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Panel;

/**
 * Singleton that drives the display: it builds and shows the panels, and holds a lock for
 * transient panels and a lock for repaints.
 */
public class UiEngine implements ByteTables {

	private static UiEngine instance;

	/**
	 * Created when the class loads. Every show and resume call switches back to this same canvas.
	 */
	private static MainScreen canvas = new MainScreen();

	private ButtonPanel mainPanel;

	private ButtonPanel resizePanel;

	private RenameImagePanel saveAsDialog;

	private ButtonPanel confirmPanel;

	private ButtonPanel transientPanel;

	private ImageDialog progressDialog;

	private InputPanel textInput;

	private ButtonPanel pleaseWaitPanel;

	private Object transientLock = new Object();

	private Object repaintLock = new Object();

	private UiEngine() {
		// The instance is published here, before initPanels runs. getInstance ignores the result
		// of new and relies on this assignment.
		instance = this;
		initPanels();
	}

	/**
	 * Creates the engine on the first call only, and returns the same instance after that.
	 */
	public static UiEngine getInstance() {
		if (instance == null) {
			new UiEngine();
		}
		return instance;
	}

	public void show() {
		// The canvas must be current before its background is redrawn and the default screen is
		// chosen.
		Display.setCurrent(canvas);
		canvas.redrawBackground();
		ScreenSwitcher.useDefaultScreen();
		drawWaitClock();
	}

	/**
	 * Draw the wait clock on the main canvas.
	 */
	public void drawWaitClock() {
		canvas.drawWaitClock();
	}

	/**
	 * Switch to background start screen.
	 */
	public void showStartScreen() {
		updateProgress(NO_PROGRESS);
		setButtonBarState(0);
		EditController.getInstance().updateScreen();
		EditController.document.refresh();
	}

	private void initPanels() {
		pleaseWaitPanel = new ButtonPanel();
		pleaseWaitPanel.setTitle("  ");
		pleaseWaitPanel.addText(LocaleStrings.pleaseWaitMessage);
	}

	/**
	 * Show a message screen, then end the program as an error exit.
	 */
	public void showErrorAndExit(String title, String text) {
		showTransientPanel(title, text);
		EditController.host.exitOnError();
	}

	/**
	 * Show a panel without soft keys and wait up to three seconds or until notified.
	 */
	public void showTransientPanel(String title, String text) {
		// Blocks the caller for at most 3000 ms. The empty soft labels leave the panel with no
		// keys, and onRootListUpdated can end the wait early through transientLock.
		transientPanel = new ButtonPanel();
		transientPanel.setTitle(title);
		transientPanel.addText(text);
		transientPanel.setSoftLabel(0, "");
		transientPanel.setSoftLabel(1, "");
		showPanelOnDisplay(transientPanel);
		// wait for three seconds
		synchronized (transientLock) {
			try {
				transientLock.wait(3000L);
			} catch (InterruptedException e) {
				// An interrupt ends the wait early. It is only logged.
				Log.log((byte) 0, "DoJaUIEngine.setTransientPanel: " + e.getMessage());
			}
		}
	}

	/**
	 * Show the please-wait panel.
	 */
	public void showPleaseWait() {
		// Blocks the calling thread for 500 ms after the panel is shown.
		showPanelOnDisplay(pleaseWaitPanel);
		try {
			Thread.sleep(500L);
		} catch (Exception e) {
			Log.log((byte) 0, "DoJaUIEngine.setPleaseWaitScreen: " + e.getMessage());
		}
	}

	/**
	 * Show a canvas of stamps.
	 */
	public void showStamps() {
		Display.setCurrent(new ThumbnailCanvas((byte) 0, "/a/mobile/system/stamps/"));
	}

	/**
	 * Callback when the root list has been updated.
	 */
	public void onRootListUpdated(int rootIndex, String root) {
		// Only the "/b/" root at index 1 counts, and only while the current file sits under "/b/".
		// Any other update refreshes the rename dialog, if one has been built.
		if ("/b/".equals(root) && rootIndex == 1 && "/b/".equals(StorageRoots.findRootSegment(EditController.fileName))) {
			synchronized (transientLock) {
				// Wakes a showTransientPanel that is still waiting. The 100 ms pause lets it
				// release the lock before the next message is shown.
				transientLock.notify();
			}
			// give time to unlock
			try {
				Thread.sleep(100L);
			} catch (Exception e) {
				Log.log((byte) 0, "DoJaUIEngine.updatedRootList: " + e.getMessage());
			}
			showErrorAndExit(LocaleStrings.microSdRemovedMessage, LocaleStrings.exitingMessage);
		} else if (saveAsDialog != null) {
			saveAsDialog.refreshOptions();
			saveAsDialog.listDirty = true;
		}
	}

	/**
	 * Build the function menu from an action table.
	 * @param actions the action table
	 */
	public void buildMenu(byte[] actions) {
		// Each call replaces mainPanel. addGraphicFocusItems, addTextFocusItems and
		// showFunctionMenu act on the latest one, so this must run before them.
		mainPanel = new ButtonPanel();
		ResizeMenu.buildMenu(mainPanel, actions);
	}

	public void addGraphicFocusItems() {
		ResizeMenu.addGraphicFocusItems(mainPanel);
	}

	public void addTextFocusItems() {
		ResizeMenu.addTextFocusItems(mainPanel);
	}

	public void enterMode(byte mode) {
		ActionHandler.setOpCode(mode);
	}

	/**
	 * Set the action of the right soft key on the current screen.
	 */
	public void setRightSoftAction(byte action) {
		// Keys are ignored while the current screen is an ActionHandler and a Panel is on the
		// display.
		if (ScreenSwitcher.currentScreen instanceof ActionHandler && Display.getCurrent() instanceof Panel) {
			return;
		}
		ScreenSwitcher.currentScreen.setRightSoftAction(action);
	}

	/**
	 * Return the action of the left soft key on the current screen.
	 */
	public byte getLeftSoftAction() {
		return ScreenSwitcher.currentScreen.getLeftSoftAction();
	}

	public byte getRightSoftAction() {
		return ScreenSwitcher.currentScreen.getRightSoftAction();
	}

	public void repaint() {
		canvas.repaint();
	}

	public void updateCanvas() {
		canvas.redrawBackground();
	}

	/**
	 * Repaint and wait until the repaint is signalled.
	 */
	public void forceRepaint() {
		// The repaint is requested while the lock is held. notifyRepaint cannot get the lock until
		// wait releases it, so its notify cannot come before the wait. There is no timeout: this
		// returns only after notifyRepaint or an interrupt.
		synchronized (repaintLock) {
			repaint();
			try {
				repaintLock.wait();
			} catch (InterruptedException e) {
				Log.log((byte) 1, "Force repaint is interrupted");
			}
		}
	}

	public void notifyRepaint() {
		synchronized (repaintLock) {
			repaintLock.notify();
		}
	}

	/**
	 * Relaunch the main Display after processing.
	 */
	public void resumeMain() {
		ScreenSwitcher.useDefaultScreen();
		// The output area is reset before the canvas becomes current again. Every panel switch
		// releases it.
		EditController.document.resetOutputArea();
		Display.setCurrent(canvas);
		EditController.document.refresh();
		EditController.getInstance().updateScreen();
	}

	/**
	 * Show the function menu.
	 */
	public void showFunctionMenu() {
		ScreenSwitcher.useMenuScreen();
		showPanelOnDisplay(mainPanel);
	}

	/**
	 * Release the output area and show the panel.
	 */
	private void showPanelOnDisplay(Panel panel) {
		// Every panel switch releases the output area first.
		EditController.document.releaseOutputArea();
		Display.setCurrent(panel);
	}

	/**
	 * Build and show the resize menu panel.
	 */
	public void showResizeMenu() {
		resizePanel = new ButtonPanel();
		ResizeMenu.showResizeMenu(resizePanel);
		showPanelOnDisplay(resizePanel);
	}

	/**
	 * Show a yes/no confirmation panel.
	 */
	public void showConfirm(String title, String text, final byte id) {
		// id 1: Yes saves and No reopens the rename dialog. id 2: Yes confirms the resize and No
		// rebuilds the info panel. Any other id makes both keys do nothing.
		confirmPanel = new ButtonPanel();
		confirmPanel.setTitle(title);
		confirmPanel.addText(text);
		confirmPanel.setLeftAction(new Command() {

			public void execute() {
				switch (id) {
				case 1:
					saveWithProgress();
					break;
				case 2:
					ResizeMenu.confirmResize();
					break;
				}
			}

			public String getLabel() {
				return LocaleStrings.yesLabel;
			}
		});
		confirmPanel.setRightAction(new Command() {

			public void execute() {
				switch (id) {
				case 1:
					showSaveAsDialog((byte) 1);
					break;
				case 2:
					showResizeMenu();
					break;
				}
			}

			public String getLabel() {
				return LocaleStrings.noLabel;
			}
		});
		showPanelOnDisplay(confirmPanel);
	}

	/**
	 * Progress bar with a cancel button.
	 */
	public void showSavingDialog() {
		showProgressDialog(LocaleStrings.savingFilePrompt, LocaleStrings.performingMessage + " " + EditController.getEditAtPercent((byte) 0), "", (byte) 0);
	}

	/**
	 * Loading progress bar.
	 */
	private void showProgressPanel(byte progress) {
		progressDialog = new ImageDialog(LocaleStrings.savingFilePrompt, LocaleStrings.performingMessage + " "
				+ EditController.getEditAtPercent(progress), "", (byte) 0);
		// Progress is scaled by 1000, e.g. 40 becomes 40000.
		progressDialog.setProgress(progress * 1000);
		showPanelOnDisplay(progressDialog);
	}

	/**
	 * Panel for progress and confirmation.
	 */
	private void showProgressDialog(String header, String content, String icon, byte id) {
		progressDialog = new ImageDialog(header, content, icon, id);
		progressDialog.setProgress(0L);
		// Only kind 0 gets a working cancel command. Other kinds get a right command with an empty
		// label that does nothing.
		if (id == 0) {
			progressDialog.setRightCommand(new Command() {

				public void execute() {
					EditController.document.cancel();
				}

				public String getLabel() {
					return LocaleStrings.cancelButton;
				}
			});
		} else {
			progressDialog.setRightCommand(new Command() {

				public void execute() {
				}

				public String getLabel() {
					return "";
				}
			});
		}
		showPanelOnDisplay(progressDialog);
	}

	/**
	 * Show a dialog headed by the label of the current mode.
	 */
	public void showApplyingEdit(String text) {
		String header = EditController.getLabel(EditController.mode);
		// The mode label is passed as the content argument and the text as the icon argument, with
		// kind 4.
		showProgressDialog(LocaleStrings.applyingEditMessage, header, text, (byte) 4);
	}

	public void showApplyingEdit(String header, String text) {
		// If either argument is null, the error dialog is shown with empty text.
		if (header == null || text == null) {
			showApplyingEdit("");
		} else {
			showProgressDialog(LocaleStrings.applyingEditMessage, header, text, (byte) 4);
		}
	}

	/**
	 * Change the percentage on the progress dialog.
	 */
	public void updateProgress(byte value) {
		// The value is lowered by 5 and clamped at 0, e.g. 50 becomes 45 and 3 becomes 0.
		value -= 5;
		if (value < 0) {
			value = 0;
		}
		if (progressDialog != null) {
			// Only kind 0 panels get new text. If setItems returns false, a new panel is built,
			// and the progress below is applied to that new panel.
			if (progressDialog.getKind() == 0) {
				boolean canUpdate = progressDialog.setItems(LocaleStrings.performingMessage + " "
						+ EditController.getEditAtPercent(value));
				if (!canUpdate) {
					showProgressPanel(value);
				}
			}
			progressDialog.setProgress(value * 1000);
		}
	}

	private void saveWithProgress() {
		// The dialog with its cancel command is shown before the save starts.
		showSavingDialog();
		EditController.document.saveImage(EditController.getInstance().getImagePath());
	}

	/**
	 * Ask for the name and the storage the picture is saved under.
	 */
	public void showSaveAsDialog(final byte id) {
		saveAsDialog = new RenameImagePanel(EditController.fileName);
		saveAsDialog.setLeftCommand(new Command() {

			public void execute() {
				// The dialog is read at press time. An empty name, or one with invalid characters,
				// leaves the dialog open and does nothing.
				if (saveAsDialog.getFileName() != null
						&& saveAsDialog.getFileName().length() > 0
						&& !TextUtils.hasInvalidChars(saveAsDialog.getFileName())) {
					EditController.getInstance().setCurrentPath(saveAsDialog.getSelectedRoot());
					EditController.getInstance().setCurrentName(saveAsDialog.getFileName());
					// The path is built from the selected root, the directory of the current file,
					// the entered name and ".jpg".
					String selectedName = saveAsDialog.getSelectedRoot()
							+ StorageRoots.findDirectoryPath(EditController.fileName) + saveAsDialog.getFileName() + ".jpg";
					// ask before overwriting an existing file
					if (!StorageRoots.fileExists(selectedName)) {
						saveWithProgress();
					} else {
						// If the file already exists, a confirm with id 1 is shown. Its No reopens
						// this dialog with id 1.
						EditController.display.showConfirm(LocaleStrings.saveOverOriginalQuestion, LocaleStrings.fileExistsMessage, (byte) 1);
					}
				}
			}

			public String getLabel() {
				return LocaleStrings.completeLabel;
			}
		});
		saveAsDialog.setRightCommand(new Command() {

			public void execute() {
				// Cancel with id 1 resumes the canvas and id 0 returns to the function menu. Any
				// other id does nothing.
				if (id == 1) {
					resumeMain();
				} else if (id == 0) {
					showFunctionMenu();
				}
			}

			public String getLabel() {
				return LocaleStrings.cancelButton;
			}
		});
		showPanelOnDisplay(saveAsDialog);
	}

	/**
	 * The full screen text box.
	 */
	public void showTextInput(final boolean edit) {
		// Editing with a selected entry prefills its text and both indices. Otherwise the box
		// starts empty with indices 1 and 0.
		if (edit) {
			ListEntry entry = MainScreen.getSelectedEntry();
			if (entry != null) {
				textInput = new InputPanel(entry.getText(), entry.getMode(), entry.getColorIndex());
			} else {
				textInput = new InputPanel("", 1, 0);
			}
		} else {
			textInput = new InputPanel("", 1, 0);
		}
		textInput.setLeftSoftCommand(new Command() {

			public void execute() {
				// Empty or blank text is ignored and the box stays open.
				if (textInput.getText2() != null
						&& textInput.getText2().length() > 0
						&& !TextUtils.isBlank(textInput.getText2())) {
					if (edit) {
						MainScreen.editEntry(textInput.getText2(), textInput.getFirstSelectedIndex(),
								textInput.getSecondSelectedIndex());
					} else {
						MainScreen.addEntry(textInput.getText2(), textInput.getFirstSelectedIndex(),
								textInput.getSecondSelectedIndex());
					}
					// The change is marked pending and action 36 runs only when adding or editing
					// raised no range error.
					if (!MediaEditCommunicator.outOfRangeError) {
						EditController.getStatusHolder().exitNormally();
						ResizeMenu.runAction((byte) 36);
					}
				}
			}

			public String getLabel() {
				return LocaleStrings.completeLabel;
			}
		});
		textInput.setRightSoftCommand(new Command() {

			public void execute() {
				showFunctionMenu();
			}

			public String getLabel() {
				return LocaleStrings.cancelButton;
			}
		});
		showPanelOnDisplay(textInput);
	}

	/**
	 * Move the slider's knob.
	 */
	public void setSliderPosition(int level) {
		// The level is offset by maxLevel, e.g. -2 with maxLevel 5 sets 3.
		MainScreen.getSliderBar().setPosition(level + EditController.maxLevel);
	}

	/**
	 * Set the slider's labels.
	 */
	public void setSliderLabels(String[] labels) {
		MainScreen.getSliderBar().drawLabels(labels);
	}

	/**
	 * Set the slider's number of steps.
	 */
	public void setSliderSteps(int steps) {
		MainScreen.getSliderBar().setStepCount(steps);
	}

	/**
	 * Set the captions and the title of the title label.
	 */
	public void setTitleLabel(String[] captions, String title) {
		MainScreen.getTitleLabel().setContent(captions, title);
		MainScreen.getTitleLabel().render();
	}

	/**
	 * Set the caption of the title label.
	 */
	public void setTitleCaption(String caption) {
		MainScreen.getTitleLabel().drawCaption(caption);
	}

	/**
	 * Set the text of the top label.
	 */
	public void setTopText(String text) {
		MainScreen.getTopLabel().setText(text);
		MainScreen.getTopLabel().render();
	}

	/**
	 * Set the text of the bottom label.
	 */
	public void setBottomText(String text) {
		MainScreen.getBottomLabel().setText(text);
		MainScreen.getBottomLabel().render();
	}

	/**
	 * Set the label for the right menu action.
	 */
	public void showRightSoftAction(byte action) {
		// Values outside 0 to 3 leave the label unchanged.
		switch (action) {
		case 0:
			setRightSoftLabel(LocaleStrings.cancelButton);
			break;
		case 1:
			setRightSoftLabel(LocaleStrings.saveAsTitle);
			break;
		case 2:
			setRightSoftLabel(LocaleStrings.functionLabel);
			break;
		case 3:
			setRightSoftLabel(LocaleStrings.applyButton);
			break;
		}
	}

	/**
	 * Set the label for the left menu item.
	 */
	public void showLeftSoftAction(byte action) {
		// Values outside 0 to 3 leave the label unchanged.
		switch (action) {
		case 0:
			setLeftSoftLabel(LocaleStrings.cancelButton);
			break;
		case 1:
			setLeftSoftLabel(LocaleStrings.saveAsTitle);
			break;
		case 2:
			setLeftSoftLabel(LocaleStrings.functionLabel);
			break;
		case 3:
			setLeftSoftLabel(LocaleStrings.applyButton);
			break;
		}
	}

	/**
	 * Set the button bar's state, a row of Layout, and redraw it.
	 */
	public void setButtonBarState(int state) {
		MainScreen.getButtonBar().setCurrentState(state);
		MainScreen.getButtonBar().render();
	}

	/**
	 * Set the focus of the button bar.
	 */
	public void setButtonBarFocus(int focus) {
		MainScreen.getButtonBar().setCurrentFrame(focus);
	}

	public void showStepMode() {
		showPanels(true, true, false, false, false);
	}

	public void showAdjustMode() {
		showPanels(true, false, true, false, false);
	}

	public void showObjectMode() {
		showPanels(true, false, false, true, false);
	}

	public void showCropMode() {
		showPanels(true, false, false, true, true);
	}

	/**
	 * Every preset shows the button bar and chooses which of the other four panels are shown.
	 */
	private void showPanels(boolean buttonBar, boolean slider, boolean titleLabel, boolean topLabel, boolean bottomLabel) {
		MainScreen.getButtonBar().setEnabled(buttonBar);
		MainScreen.getSliderBar().setActive(slider);
		MainScreen.getTitleLabel().setVisible(titleLabel);
		MainScreen.getTopLabel().setVisible(topLabel);
		MainScreen.getBottomLabel().setVisible(bottomLabel);
	}

	/**
	 * The button bar's slots are 0 up, 1 left, 2 right, 3 down and 4 centre.
	 */
	public void pressLeft() {
		MainScreen.getButtonBar().pressButton(1);
	}

	public void releaseLeft() {
		MainScreen.getButtonBar().releaseButton(1);
	}

	public void pressRight() {
		MainScreen.getButtonBar().pressButton(2);
	}

	public void releaseRight() {
		MainScreen.getButtonBar().releaseButton(2);
	}

	public void pressUp() {
		MainScreen.getButtonBar().pressButton(0);
	}

	public void releaseUp() {
		MainScreen.getButtonBar().releaseButton(0);
	}

	public void pressDown() {
		MainScreen.getButtonBar().pressButton(3);
	}

	public void releaseDown() {
		MainScreen.getButtonBar().releaseButton(3);
	}

	public void releaseSelect() {
		MainScreen.getButtonBar().releaseButton(4);
	}

	public void pressSelect() {
		MainScreen.getButtonBar().pressButton(4);
	}

	/**
	 * Set the left soft label.
	 * @param label the soft label
	 */
	public void setLeftSoftLabel(String label) {
		// Soft key 0 is the left key and 1 the right. The label goes to whatever is current on the
		// display.
		Display.getCurrent().setSoftLabel(0, label);
	}

	/**
	 * Set the right soft label.
	 * @param label the soft label
	 */
	public void setRightSoftLabel(String label) {
		Display.getCurrent().setSoftLabel(1, label);
	}
}
