/*
 * Turns numeric input event codes into editor operations on the shared EditController state.
 * handleEvent sends soft-key codes through executeAction using the stored left and right soft
 * actions. Direction releases call an engine release method and then applyAction, and presses call
 * an engine press method and then resumeMain. applyAction branches on the static opCode, which
 * only setOpCode writes in this class; it maps a mode byte to an adjust, step, crop or object
 * sub-mode and updates the screen for it. confirmAction copies EditController.mode back into
 * opCode, so opCode and EditController.mode can differ until it runs.
 */
package unnamed;

/**
 * Routes input codes to edit actions. Direction codes passed to applyAction are 0 up, 1 down, 2
 * left and 3 right. opCode holds the active sub-mode, and 101 to 105 count as special modes.
 */
public class ActionHandler implements Navigator {

    /**
     * Fetched once when the class loads; applyAction and setOpCode use it for transition, step,
     * showMode and prepareMode, while applyCurrentMode calls getInstance() each time.
     */
    private static EditController controller = EditController.getInstance();
    /**
     * Starts at 0, so until setRightSoftAction runs, codes 4 and 13 and the non-special branch of
     * code 15 all run action 0, which exits.
     */
    private byte rightSoftAction = 0;
    /**
     * This is never reassigned here, so code 3 always runs action 2, which confirms and shows the
     * function menu.
     */
    private byte leftSoftAction = 2;
    /**
     * Public and static, so it is shared by every instance; it starts at 0, an adjust mode, and
     * setOpCode assigns one of 0, 3, 19, 100, 10 or 101 to 105.
     */
    public static byte opCode;

    public ActionHandler() {
    }

    public byte getLeftSoftAction() {
        return leftSoftAction;
    }

    public byte getRightSoftAction() {
        return rightSoftAction;
    }
    
    /**
     * Sets the action performed by the right soft key.
     */
    public void setRightSoftAction(byte action) {
        Log.log((byte) 0, "Right soft was updated: current action=" + action);
        rightSoftAction = action;
        // The engine is told about the new action only after the field is stored, so it receives
        // the current value.
        engine.showRightSoftAction(rightSoftAction);
    }

    /**
     * Handles the given input event code.
     */
    public void handleEvent(int event) {
        // Unlisted codes are ignored. UP and DOWN, and pressing SELECT, do nothing while
        // EditController.singleMode is set.
        switch (event) {
            case 3:
                executeAction(leftSoftAction);
                break;
            case 4:
                executeAction(rightSoftAction);
                break;
            case 5:
                // Left and right releases are not gated by singleMode, unlike up and down, so they
                // reach applyAction in single mode as well.
                engine.releaseLeft();
                applyAction((byte) 2);
                break;
            case 6:
                engine.releaseRight();
                applyAction((byte) 3);
                break;
            case 11:
                if (!EditController.singleMode) {
                    engine.pressUp();
                    engine.resumeMain();
                }
                break;
            case 12:
                if (!EditController.singleMode) {
                    engine.pressDown();
                    engine.resumeMain();
                }
                break;
            case 15:
                // The special-mode test here reads EditController.mode, whereas isSpecialMode
                // reads opCode, so the two checks can disagree until confirmAction resyncs them.
                if (EditController.mode == 101
                        || EditController.mode == 102
                        || EditController.mode == 104
                        || EditController.mode == 105
                        || EditController.mode == 103) {
                    executeAction(leftSoftAction);
                    break;
                } else {
                    // Right action 0 or 1 runs directly, and 3 is confirmed first; any other
                    // value, such as 2, falls through both branches and nothing happens.
                    if (getRightSoftAction() != 0 && getRightSoftAction() != 1) {
                        if (getRightSoftAction() == 3) {

                            // Confirming first ends the tick handler, resyncs opCode and resets
                            // the button bar before action 3 applies the current mode.
                            confirmAction();
                            executeAction(rightSoftAction);

                        }
                    } else {
                        executeAction(rightSoftAction);
                    }
                    break;
                }
            case 14:
                if (!EditController.singleMode) {
                    engine.pressSelect();
                    engine.resumeMain();
                }
                break;
            case 7:
                if (!EditController.singleMode) {
                    engine.releaseUp();
                    applyAction((byte) 0);
                }
                break;
            case 8:
                if (!EditController.singleMode) {
                    engine.releaseDown();
                    applyAction((byte) 1);
                }
                break;
            case 9:
                engine.pressLeft();
                engine.resumeMain();
                break;
            case 13:
                engine.releaseSelect();
                executeAction(rightSoftAction);
                break;
            case 10:
                engine.pressRight();
                engine.resumeMain();
                break;
        }
    }

    /**
     * Action codes: 0 exits, 1 shows the Save As dialog, 2 confirms and shows the function menu,
     * and 3 applies the current mode. Other codes are ignored.
     */
    private void executeAction(byte action) {
        switch (action) {
            case 0:
                EditController.host.exit();
                break;
            case 1:
                EditController.display.showSaveAsDialog((byte) 1);
                break;
            case 2:
                // Confirming runs before the menu appears, so opCode already matches
                // EditController.mode when the menu opens.
                confirmAction();
                engine.showFunctionMenu();
                break;
            case 3:
                applyCurrentMode();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing while opCode is 101 to 105. Otherwise setOpCode remaps the mode, for example
     * mode 5 becomes opCode 10, and calls resumeMain itself.
     */
    private void confirmAction() {
        if (isSpecialMode() == false) {
            EditController.getTickHandler().exitNormally();
            setOpCode(EditController.mode);
            EditController.display.setButtonBarState(0);
        }
    }

    /**
     * @see {@link EditController.mode}
     */
    private void applyCurrentMode() {
        // Modes not listed here, such as 10, are ignored.
        switch (EditController.mode) {
            case 0:
            case 3:
            case 4:
            case 5:
            case 6:
            case 19:
            case 100:
                engine.drawWaitClock();
                EditController.document.onScreenApply();
                // switchMode receives the mode that is already active, so it re-enters that mode
                // after the on-screen change is applied.
                EditController.getInstance().switchMode(EditController.mode);
                break;
            case 101:
            case 102:
                EditController.document.applyCropArea();
                EditController.document.releaseROI();
                EditController.getInstance().refreshUi();
                break;
            case 103:
                EditController.document.applyScreenEdit();
                EditController.getInstance().refreshUi();
                MainScreen.clearEntries();
                EditController.getInstance().applyMode((byte) 127);
                break;
            case 104:
            case 105:
                EditController.document.applyPendingScreenEdit();
                EditController.getInstance().refreshUi();
                MainScreen.clearOverlays();
                EditController.getInstance().applyMode((byte) 127);
                break;
        }
    }

    /**
     * In adjust modes (0, 3, 19, 100), only left and right trigger a transition, and the wait
     * clock is drawn first. In step mode 10 they step instead. In modes 101 to 105, every
     * direction code goes to the move or resize call.
     */
    private static void applyAction(byte action) {
        switch (opCode) {
            case 0:
            case 3:
            case 19:
            case 100:
                switch (action) {
                    case 2:
                    case 3:
                        engine.drawWaitClock();
                        // Only direction 2 or 3 reaches here, and it goes to the controller
                        // together with the current opCode.
                        controller.transition(opCode, action);
                        break;
                    case 1:
                    case 0:
                        break;
                }
                break;
            case 10:
                switch (action) {
                    case 2:
                    case 3:
                        // Step mode passes the direction straight through and draws no wait clock.
                        controller.step(action);
                        break;
                    case 1:
                    case 0:
                        break;
                }
                break;
            case 101:
                EditController.document.moveCropArea(action);
                engine.resumeMain();
                break;
            case 102:
                EditController.document.resizeCropArea(action);
                engine.resumeMain();
                break;
            case 103:
                EditController.document.moveText(action);
                engine.resumeMain();
                break;
            case 104:
                EditController.document.moveImage(action);
                engine.resumeMain();
                break;
            case 105:
                EditController.document.resizeImage(action);
                engine.resumeMain();
                break;
        }
        // Outside modes 101 to 105, up and down also switch opCode to the next or previous mode
        // byte. A pending change is dropped first.
        if (isSpecialMode() == false) {
            switch (action) {
                case 1:
                    EditController.getTickHandler().exitNormally();
                    // For example, if previousMode returns 5, setOpCode stores 10 and prepares
                    // mode 5; if the code is unknown, opCode stays as it was.
                    setOpCode(EditController.previousMode());
                    break;
                case 0:
                    EditController.getTickHandler().exitNormally();
                    setOpCode(EditController.nextMode());
                    break;
                default:

                    break;
            }
        }
    }

    private static boolean isSpecialMode() {
        // These are the same five codes that handleEvent tests on EditController.mode for code 15.
        return opCode == 101 || opCode == 102
                || opCode == 104 || opCode == 105 || opCode == 103;
    }

    public static void setOpCode(byte newCode) {
        // Every recognised code clears the button bar focus before opCode changes.
        switch (newCode) {
            case 0:
            case 3:
            case 19:
            case 100:
                EditController.display.setButtonBarFocus(0);
                opCode = newCode;
                engine.showAdjustMode();
                controller.showMode(newCode);
                break;
            case 4:
                EditController.display.setButtonBarFocus(0);
                // Codes 4, 5 and 6 all collapse to step opCode 10, but prepareMode gets the
                // original code, so the controller can still tell them apart.
                opCode = 10;
                engine.showStepMode();
                controller.prepareMode(newCode);
                break;
            case 5:
                EditController.display.setButtonBarFocus(0);
                opCode = 10;
                engine.showStepMode();
                controller.prepareMode(newCode);
                break;
            case 6:
                EditController.display.setButtonBarFocus(0);
                opCode = 10;
                engine.showStepMode();
                controller.prepareMode(newCode);
                break;
            case 101:
                EditController.display.setButtonBarFocus(0);
                opCode = 101;
                // The crop and object codes only set the status text and the screen mode; they
                // make no controller call.
                engine.setTopText(LocaleStrings.cropMoveStatus);
                engine.showCropMode();
                break;
            case 102:
                EditController.display.setButtonBarFocus(0);
                opCode = 102;
                engine.setTopText(LocaleStrings.cropResizeStatus);
                engine.showCropMode();
                break;
            case 103:
                EditController.display.setButtonBarFocus(0);
                opCode = 103;
                engine.setTopText(LocaleStrings.textMoveStatus);
                engine.showObjectMode();
                break;
            case 104:
                EditController.display.setButtonBarFocus(0);
                opCode = 104;
                engine.setTopText(LocaleStrings.graphicMoveStatus);
                engine.showObjectMode();
                break;
            case 105:
                EditController.display.setButtonBarFocus(0);
                opCode = 105;
                engine.setTopText(LocaleStrings.graphicResizeStatus);
                engine.showObjectMode();
                break;
            default:
                // An unknown code is logged and leaves opCode unchanged.
                Log.log((byte) 0, "opCode not found!");
                break;
        }
        // Runs for every code, including unknown ones, so the main loop always resumes.
        engine.resumeMain();
    }
}
