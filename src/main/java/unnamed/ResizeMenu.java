/*
 * Builds and runs the image edit menus. buildMenu fills a ButtonPanel with one command for each
 * action whose entry in the actions array is 1, further filtered by feature flags and by the
 * current document, overlay and text counts. Each command calls runAction, which turns the action
 * code into a controller, display or navigate call. navigate switches EditController to a target
 * mode, showing the current crop ratio label and a right soft action. showResizeMenu offers
 * repeatedly halved sizes and keeps the chosen one in static fields, which confirmResize then
 * applies. An instance also acts as the Navigator that ScreenSwitcher sends key events to.
 */
package unnamed;

import com.nttdocomo.ui.Panel;

import java.util.Enumeration;

public class ResizeMenu implements Navigator
{
    /**
     * Indexed by EditController.cropRatioIndex, both here and in navigate, so the order of these
     * six entries is part of the code's contract.
     */
    public static String[] cropRatioLabels = {LocaleStrings.manualLabel, LocaleStrings.paperSize89x127, LocaleStrings.paperSize102x152, LocaleStrings.paperSize130x180, LocaleStrings.paperSize203x254, LocaleStrings.paperSizeA4};
    /**
     * Default right soft action; it changes only through setRightSoftAction.
     */
    private byte rightSoftAction = 0;
    /**
     * No code in this class reassigns it, so the left soft action stays 2.
     */
    private byte leftSoftAction = 2;
    /**
     * These four statics pass sizes between showResizeMenu, the size buttons it creates and
     * confirmResize. screenWidth and screenHeight shrink as the loop halves them.
     */
    private static int screenHeight;
    private static int screenWidth;
    private static int halfHeight;
    private static int halfWidth;

    public ResizeMenu()
    {
    }

    public byte getLeftSoftAction()
    {
        return leftSoftAction;
    }

    public byte getRightSoftAction()
    {
        return rightSoftAction;
    }

    /**
     * Also shows the new action on the right soft key, so the two stay in step.
     */
    public void setRightSoftAction(byte action)
    {
        rightSoftAction = action;
        Navigator.engine.showRightSoftAction(action);
    }

    /**
     * Only event 1 is handled and it just refreshes; every other event code from ScreenSwitcher is
     * ignored on this screen.
     */
    public void handleEvent(int event)
    {
        switch (event)
        {
            case 1:
                Navigator.engine.resumeMain();
                break;
        }
    }

    /**
     * The feature flag is checked first, and addMenuItem then still requires actions[actionIndex]
     * to be 1.
     */
    private static void addMenuItemIfEnabled(ButtonPanel panel, byte[] actions, byte actionIndex, String label, byte featureFlag)
    {
        if (FeatureFlags.isFeatureEnabled(featureFlag))
            addMenuItem(panel, actions, actionIndex, label);
    }

    /**
     * actions must be long enough to hold actionIndex. The command copies the index and label into
     * fields when it is created, so execute later runs that exact action code.
     */
    private static void addMenuItem(ButtonPanel panel, byte[] actions, byte actionIndex, String label)
    {
        if (actions[actionIndex] == 1)
            panel.addButton(new Command()
            {
                final byte index = actionIndex;
                final String menuLabel = label;

                public void execute()
                {
                    ResizeMenu.runAction(index);
                }

                public String getLabel()
                {
                    return menuLabel;
                }
            });
    }

    /**
     * actions needs at least 24 entries, because index 23 is read. Items appear in the order they
     * are added. The right action sends key 21 with event type 0 through ScreenSwitcher, the same
     * path a soft key press takes.
     */
    public static void buildMenu(ButtonPanel panel, byte[] actions)
    {
        panel.setRightAction(new Command()
        {
            public void execute()
            {
                ScreenSwitcher.handleKey(21, 0);
            }

            public String getLabel()
            {
                return LocaleStrings.returnLabel;
            }
        });
        addMenuItem(panel, actions, (byte) 17, LocaleStrings.cancelLabel);
        addMenuItem(panel, actions, (byte) 0, LocaleStrings.exitLabel);
        addMenuItem(panel, actions, (byte) 1, LocaleStrings.saveAsMenu);
        addMenuItem(panel, actions, (byte) 2, LocaleStrings.saveMenu);
        addMenuItem(panel, actions, (byte) 3, LocaleStrings.undoLabel);
        addMenuItem(panel, actions, (byte) 4, LocaleStrings.moveLabel);
        addMenuItem(panel, actions, (byte) 5, LocaleStrings.resizeMenu);
        addMenuItem(panel, actions, (byte) 19, LocaleStrings.moveMenu);
        addMenuItem(panel, actions, (byte) 20, LocaleStrings.resizeTitle);
        addMenuItemIfEnabled(panel, actions, (byte) 6, LocaleStrings.brightnessLabel, (byte) 4);
        addMenuItemIfEnabled(panel, actions, (byte) 7, LocaleStrings.contrastLabel, (byte) 5);
        addMenuItemIfEnabled(panel, actions, (byte) 8, LocaleStrings.blurSharpenLabel, (byte) 6);
        addMenuItemIfEnabled(panel, actions, (byte) 9, LocaleStrings.mirrorLabel, (byte) 3);
        addMenuItemIfEnabled(panel, actions, (byte) 10, LocaleStrings.rotateLabel, (byte) 0);
        addMenuItemIfEnabled(panel, actions, (byte) 11, LocaleStrings.bordersLabel, (byte) 19);

        // Image style appears only when group 100 has more than one member, since one member
        // leaves nothing to choose between. Unlike its neighbours, it uses no feature flag.
        if (((FeatureGroup) FeatureFlags.groups.get(new Byte((byte) 100))).getMembers().size() > 1)
            addMenuItem(panel, actions, (byte) 12, LocaleStrings.imageStyleLabel);

        // Crop needs both actions[13] and feature flag 2.
        if (actions[13] == 1 && FeatureFlags.isFeatureEnabled((byte) 2))
            panel.addButton(new Command()
            {
                public void execute()
                {
                    // Cropping restarts from cropRatioLabels[0], which navigate reads later for the
                    // label.
                    EditController.cropRatioIndex = 0;
                    ResizeMenu.runAction((byte) 13);
                }

                public String getLabel()
                {
                    return LocaleStrings.cropLabel;
                }
            });

        // Resize is offered only when the document fails fitsWithin(120, 120); showResizeMenu
        // likewise stops halving once a side drops below 120.
        if (!EditController.getInstance().fitsWithin(120, 120))
            addMenuItemIfEnabled(panel, actions, (byte) 14, LocaleStrings.resizeButton, (byte) 1);

        // Add graphic needs both actions[15] and feature flag 21.
        if (actions[15] == 1 && FeatureFlags.isFeatureEnabled((byte) 21))
        {
            panel.addButton(new Command()
            {
                public void execute()
                {
                    ResizeMenu.runAction((byte) 15);
                }

                public String getLabel()
                {
                    return LocaleStrings.addGraphicLabel;
                }
            });

            // At ten overlays the add button stays in the list but is disabled.
            if (MainScreen.overlays.size() < 10)
                panel.setButtonEnabled(LocaleStrings.addGraphicLabel, true);
            else
                panel.setButtonEnabled(LocaleStrings.addGraphicLabel, false);
        }

        if (actions[18] == 1)
        {
            panel.addButton(new Command()
            {
                public void execute()
                {
                    ResizeMenu.runAction((byte) 18);
                }

                public String getLabel()
                {
                    return LocaleStrings.removeGraphicLabel;
                }
            });

            // Remove is disabled when exactly one overlay exists and enabled when there are two or
            // more.
            if (MainScreen.overlays.size() == 1)
                panel.setButtonEnabled(LocaleStrings.removeGraphicLabel, false);
            else
                panel.setButtonEnabled(LocaleStrings.removeGraphicLabel, true);
        }

        // Add text needs both actions[16] and feature flag 20.
        if (actions[16] == 1 && FeatureFlags.isFeatureEnabled((byte) 20))
        {
            panel.addButton(new Command()
            {
                public void execute()
                {
                    ResizeMenu.runAction((byte) 16);
                }

                public String getLabel()
                {
                    return EditController.getInstance().exceedsBounds(640, 480) ? LocaleStrings.addTextTooLargeLabel : LocaleStrings.addTextLabel;
                }
            });

            // getLabel can return either label, so both are set here: the normal label follows the
            // ten-entry limit, and the too-large label is always disabled.
            if (MainScreen.entries.size() < 10)
                panel.setButtonEnabled(LocaleStrings.addTextLabel, true);
            else
                panel.setButtonEnabled(LocaleStrings.addTextLabel, false);

            panel.setButtonEnabled(LocaleStrings.addTextTooLargeLabel, false);
        }

        addMenuItem(panel, actions, (byte) 21, LocaleStrings.editTextLabel);

        if (actions[22] == 1)
        {
            panel.addButton(new Command()
            {
                public void execute()
                {
                    ResizeMenu.runAction((byte) 22);
                }

                public String getLabel()
                {
                    return LocaleStrings.removeTextLabel;
                }
            });

            // Follows the overlay rule: removal is disabled when exactly one text entry exists.
            if (MainScreen.entries.size() == 1)
                panel.setButtonEnabled(LocaleStrings.removeTextLabel, false);
            else
                panel.setButtonEnabled(LocaleStrings.removeTextLabel, true);
        }

        // The items are added from the last label to the first. The one matching cropRatioIndex is
        // disabled because it is already selected.
        if (actions[23] == 1)
        {
            ((TextPanel) panel).addText(LocaleStrings.switchCropModeMenu);

            for (byte index = (byte)(cropRatioLabels.length - 1); index >= 0; --index)
            {
                // Each pass makes its own copy, so every command keeps its own index while the
                // loop variable keeps changing.
                final byte itemIndex = index;
                panel.addButton(new Command()
                {
                    private final byte index = itemIndex;

                    public void execute()
                    {
                        // Setting cropRatioIndex first means navigate labels the target with this
                        // choice.
                        EditController.cropRatioIndex = index;
                        EditController.document.setCropAspectRatio(index);
                        // Reenters the current mode so the new ratio label and crop shape take
                        // effect.
                        ResizeMenu.navigate(EditController.mode, (byte) 0);
                    }

                    public String getLabel()
                    {
                        return cropRatioLabels[index];
                    }
                });

                if (EditController.cropRatioIndex == itemIndex)
                    panel.setButtonEnabled(cropRatioLabels[itemIndex], false);
            }
        }
    }

    /**
     * Adds a focus list only when there are two or more text entries, with one button per entry. A
     * button sets currentEntryIndex, calls setFocusOverlay with 2 and the selected id, and, when
     * opCode is 103, runs action 36, which reenters mode 103.
     */
    public static void addTextFocusItems(ButtonPanel panel)
    {
        if (MainScreen.entries.size() > 1)
        {
            ((TextPanel) panel).addText(LocaleStrings.switchFocusMenu);
            Enumeration enumeration = MainScreen.entries.elements();

            while (enumeration.hasMoreElements())
            {
                ListEntry entry = (ListEntry) enumeration.nextElement();
                final String title = LocaleStrings.textLabel + " " + entry.getDisplayText();
                final int index = MainScreen.entries.indexOf(entry);
                panel.addButton(new Command()
                {
                    private final int entryIndex = index;
                    private final String label = title;

                    public void execute()
                    {
                        MainScreen.currentEntryIndex = entryIndex;
                        EditController.document.setFocusOverlay((byte) 2, MainScreen.getSelectedEntryId());

                        switch (ActionHandler.opCode)
                        {
                            case 103:
                                ResizeMenu.runAction((byte) 36);
                                break;
                        }
                    }

                    public String getLabel()
                    {
                        return label;
                    }
                });

                // Text titles are not made unique, so the current entry's button is disabled by
                // position; the button count minus one is the button just added.
                final int buttonCount = panel.getButtonCount() - 1;

                if (MainScreen.currentEntryIndex == index)
                    panel.setButtonEnabledAt(buttonCount, false);
            }
        }
    }

    /**
     * Returns title when no button has it. Otherwise it returns the first free title_N, with N
     * from 1 to counterLimit - 1. If all of those are taken, the loop stops at counterLimit and
     * title_counterLimit is returned without a check. Example: with "G" and "G_1" already present,
     * the result is "G_2".
     */
    private static String uniqueTitle(ButtonPanel panel, String title, int counterLimit)
    {
        String baseTitle;

        if (panel.hasButton(title))
        {
            int index;

            for (index = 1; index < counterLimit; ++index)
            {
                String indexedTitle = title + "_" + index;
                if (!panel.hasButton(indexedTitle))
                    break;
            }

            baseTitle = title + "_" + index;
        }
        else
            baseTitle = title;

        return baseTitle;
    }

    /**
     * Works like addTextFocusItems but for overlays. Titles pass through uniqueTitle, so two
     * overlays with the same short name still get different labels, and the focused one can then
     * be disabled by its title. A button calls setFocusOverlay with 0; opCode 104 then runs action
     * 19 and opCode 105 runs action 20, reentering mode 104 or 105 respectively.
     */
    public static void addGraphicFocusItems(ButtonPanel panel)
    {
        if (MainScreen.overlays.size() > 1)
        {
            ((TextPanel) panel).addText(LocaleStrings.switchFocusMenu);
            Enumeration enumeration = MainScreen.overlays.elements();

            while (enumeration.hasMoreElements())
            {
                ImageOverlay entry = (ImageOverlay) enumeration.nextElement();
                final String title = uniqueTitle(panel, LocaleStrings.graphicLabel + " " + entry.getShortName(), 10);
                final int index = MainScreen.overlays.indexOf(entry);
                panel.addButton(new Command()
                {
                    private final int entryIndex = index;
                    private final String label = title;

                    public void execute()
                    {
                        MainScreen.currentOverlayIndex = entryIndex;
                        EditController.document.setFocusOverlay((byte) 0, MainScreen.getCurrentOverlayId());

                        switch (ActionHandler.opCode)
                        {
                            case 104:
                                ResizeMenu.runAction((byte) 19);
                                break;

                            case 105:
                                ResizeMenu.runAction((byte) 20);
                                break;
                        }
                    }

                    public String getLabel()
                    {
                        return label;
                    }
                });

                if (MainScreen.currentOverlayIndex == index)
                    panel.setButtonEnabled(title, false);
            }
        }
    }

    /**
     * Unlisted codes do nothing. Codes 6 to 12 open a mode with right soft action 2, and each
     * target mode matches the flag or group number that filters the same item in buildMenu; for
     * example, code 6 goes to mode 4, the brightness flag.
     */
    public static void runAction(byte actionCode)
    {
        switch (actionCode)
        {
            case 0:
                EditController.host.exit();
                break;

            case 1:
                EditController.display.showSaveAsDialog((byte) 0);
                break;

            case 2:
                EditController.display.showConfirm(LocaleStrings.saveOverOriginalQuestion, LocaleStrings.fileExistsMessage, (byte) 1);
                break;

            case 3:
                // The undo runs first. The controller then resets and the apply state is dropped
                // before the opcode goes back to the current mode and the screen refreshes.
                EditController.document.undo((byte) 1);
                EditController.getInstance().reset();
                EditController.getApplyStateManager().exitOnError();
                ActionHandler.setOpCode(EditController.mode);
                Navigator.engine.resumeMain();
                break;

            case 4:
                // Codes 4 and 5 enter modes 101 and 102, the modes whose crop area case 17
                // releases.
                ResizeMenu.navigate((byte) 101, (byte) 0);
                break;

            case 5:
                ResizeMenu.navigate((byte) 102, (byte) 0);
                break;

            case 6:
                ResizeMenu.navigate((byte) 4, (byte) 2);
                break;

            case 7:
                ResizeMenu.navigate((byte) 5, (byte) 2);
                break;

            case 8:
                ResizeMenu.navigate((byte) 6, (byte) 2);
                break;

            case 9:
                ResizeMenu.navigate((byte) 3, (byte) 2);
                break;

            case 10:
                ResizeMenu.navigate((byte) 0, (byte) 2);
                break;

            case 11:
                ResizeMenu.navigate((byte) 19, (byte) 2);
                break;

            case 12:
                ResizeMenu.navigate((byte) 100, (byte) 2);
                break;

            // Scales so the longer side fits, up to 200 for portrait and 239 otherwise; a square
            // image takes the second branch. Then it derives a half-size crop area. Example
            // 640x480: docHeight = 480*239/640 = 179 and docWidth = 239, so cropHeight = 89 and
            // cropWidth = 89*239/179 = 118. Example 480x640: 150x200, giving cropWidth 75
            // and cropHeight 100. A side that reaches 0 makes the later division throw
            // ArithmeticException.
            case 13:
                int docWidth = EditController.document.getWidth();
                int docHeight = EditController.document.getHeight();
                int maxSize;

                if (docWidth < docHeight)
                {
                    maxSize = 200;

                    if (docHeight > 200)
                    {
                        docWidth = docWidth * maxSize / docHeight;
                        docHeight = maxSize;
                    }

                    MainScreen.cropWidth = docWidth / 2;
                    MainScreen.cropHeight = MainScreen.cropWidth * docHeight / docWidth;
                }
                else
                {
                    maxSize = 239;

                    if (docWidth > maxSize)
                    {
                        docHeight = docHeight * maxSize / docWidth;
                        docWidth = maxSize;
                    }

                    MainScreen.cropHeight = docHeight / 2;
                    MainScreen.cropWidth = MainScreen.cropHeight * docWidth / docHeight;
                }

                EditController.document.setROIStep(5);
                EditController.document.setROIColor(IntBytes.getByte0(0), IntBytes.getByte2(0), IntBytes.getByte1(0));

                // The please-wait panel is shown only for large images, before the crop area is set.
                if (EditController.getInstance().exceedsBounds(640, 480))
                    EditController.display.showPleaseWait();

                EditController.document.setCropArea(MainScreen.cropWidth, MainScreen.cropHeight);
                EditController.document.setCropAspectRatio((byte) 0);
                // The crop area is a pending change: the right soft key reads Apply.
                EditController.getStatusHolder().exitNormally();
                // Editing of the new crop area starts in mode 101 with right soft action 0.
                ResizeMenu.navigate((byte) 101, (byte) 0);
                break;

            case 14:
                EditController.display.showResizeMenu();
                break;

            case 15:
                Navigator.engine.showStamps();
                break;

            case 16:
                // false separates this add item from action 21's edit item, which passes true.
                EditController.display.showTextInput(false);
                break;

            case 17:
                // The crop area is released only in modes 101 and 102. After that, overlays and
                // text entries are undone and cleared, the mode goes to 127, and the start screen
                // is shown.
                if (EditController.mode == 101 || EditController.mode == 102)
                    EditController.document.releaseROI();

                EditController.getStatusHolder().exitOnError();
                EditController.getInstance().applyMode((byte) 127);
                MainScreen.undoOverlays();
                MainScreen.undoEntries();
                MainScreen.clearOverlays();
                MainScreen.clearEntries();
                Navigator.engine.showStartScreen();
                Navigator.engine.resumeMain();
                break;

            case 18:
                // Removes the focused overlay, then reenters mode 104 so the screen shows the
                // change.
                MainScreen.removeCurrentOverlay();
                ResizeMenu.navigate((byte) 104, (byte) 0);
                break;

            case 19:
                ResizeMenu.navigate((byte) 104, (byte) 0);
                break;

            case 20:
                ResizeMenu.navigate((byte) 105, (byte) 0);
                break;

            case 21:
                EditController.display.showTextInput(true);
                break;

            case 22:
                // Removes the selected text entry, then reenters mode 103 so the list is rebuilt
                // without it.
                MainScreen.removeSelectedEntry();
                ResizeMenu.navigate((byte) 103, (byte) 0);
                break;

            case 36:
                ResizeMenu.navigate((byte) 103, (byte) 0);
                break;
        }
    }

    /**
     * The first button shows the current size and is disabled. Each loop pass adds a button for
     * half the previous size while both sides are at least 120. Example with 640x480: the buttons
     * are 320x240, 160x120 and 80x60; then 80 is below 120 and the loop stops, leaving screenWidth
     * at 80 and screenHeight at 60.
     */
    public static void showResizeMenu(ButtonPanel panel)
    {
        ((Panel) panel).setTitle(LocaleStrings.resizeButton);
        panel.setRightAction(new Command()
        {
            public void execute()
            {
                Log.log((byte) 1, "resize.Cancel action");
                Navigator.engine.showFunctionMenu();
            }

            public String getLabel()
            {
                return LocaleStrings.cancelButton;
            }
        });
        screenHeight = EditController.document.getHeight();
        screenWidth = EditController.document.getWidth();
        panel.addButton(new Command()
        {
            // The size is kept when the button is made; the loop below changes the statics.
            private final int width = ResizeMenu.getScreenWidth();
            private final int height = ResizeMenu.getScreenHeight();

            public void execute()
            {
            }

            public String getLabel()
            {
                return String.valueOf(width) + "x" + String.valueOf(height);
            }
        });
        // The label is built from the same statics the first button read, so the two labels match.
        panel.setButtonEnabled(String.valueOf(screenWidth) + "x" + String.valueOf(screenHeight), false);
        boolean canResize = screenWidth >= 120 && screenHeight >= 120 || screenWidth >= 120 && screenHeight >= 120;

        for (; canResize; canResize = screenWidth >= 120 && screenHeight >= 120 || screenWidth >= 120 && screenHeight >= 120)
        {
            try
            {
                halfHeight = screenHeight / 2;
                halfWidth = screenWidth / 2;
                panel.addButton(new Command()
                {
                    // This step's halves, kept when the button is made.
                    private final int height = ResizeMenu.getHalfHeight();
                    private final int width = ResizeMenu.getHalfWidth();

                    // The loop leaves halfWidth and halfHeight at its last step, so a chosen
                    // button writes its own size back before asking for confirmation;
                    // confirmResize reads those statics.
                    public void execute()
                    {
                        ResizeMenu.setHalfHeight(height);
                        ResizeMenu.setHalfWidth(width);
                        EditController.display.showConfirm(LocaleStrings.resizeImageQuestion, TextUtils.replaceAngleBrackets(LocaleStrings.newImageSizeMessage, "" + width + "x" + height), (byte) 2);
                    }

                    public String getLabel()
                    {
                        return String.valueOf(width) + "x" + String.valueOf(height);
                    }
                });
                // The next pass halves this result.
                screenHeight = halfHeight;
                screenWidth = halfWidth;
            }
            catch (Exception e)
            {
                Log.log((byte) 1, " Can't resize with height = " + screenHeight + ", width = " + screenWidth + ": " + e.getMessage());
            }

        }

        // Logs the smallest size the loop reached, not the document size.
        Log.log((byte) 1, "current size: height = " + screenHeight + ", width = " + screenWidth);
    }

    /**
     * Resizes to the halfWidth and halfHeight stored by the last size button pressed, then
     * refreshes, sets opcode 4 and applies mode 127.
     */
    public static void confirmResize()
    {
        Log.log((byte) 1, "select resize item");
        EditController.mode = 1;
        EditController.document.resize(halfWidth, halfHeight);
        EditController.getInstance().refreshUi();
        ActionHandler.setOpCode((byte) 4);
        EditController.getInstance().applyMode((byte) 127);
    }

    /**
     * cropRatioIndex must be a valid index into cropRatioLabels, 0 to 5. The refresh comes last,
     * after the label, mode and selection are set.
     */
    public static void navigate(byte targetCode, byte rightSoftAction)
    {
        Navigator.engine.setBottomText(cropRatioLabels[EditController.cropRatioIndex]);
        EditController.getInstance().applyMode(targetCode);
        Navigator.engine.setRightSoftAction(rightSoftAction);
        Navigator.engine.resumeMain();
    }

    /**
     * Read by the first size button as it is created, before the loop changes the statics.
     */
    public static int getScreenWidth()
    {
        return screenWidth;
    }

    public static int getScreenHeight()
    {
        return screenHeight;
    }

    /**
     * Returns the value it stored.
     */
    public static int setHalfHeight(int newHeight)
    {
        halfHeight = newHeight;
        return newHeight;
    }

    public static int setHalfWidth(int newWidth)
    {
        halfWidth = newWidth;
        return newWidth;
    }

    /**
     * Each size button reads these as it is created, right after the loop sets the halves.
     */
    public static int getHalfHeight()
    {
        return halfHeight;
    }

    public static int getHalfWidth()
    {
        return halfWidth;
    }
}
