/*
 * Provides a save-as form with a text box holding a proposed file name and a list of storage
 * locations: the phone, plus microSD when a secondary root is present. Edits to the name are
 * trimmed, capped at 29 characters and checked for forbidden characters. An invalid name opens a
 * help screen whose return action comes back to this panel. The caller attaches soft-key Commands
 * and reads the result through getFileName and getSelectedRoot. Other code can set listDirty so
 * that the next list action rebuilds the locations.
 */
package unnamed;

import com.nttdocomo.ui.Component;
import com.nttdocomo.ui.ComponentListener;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.KeyListener;
import com.nttdocomo.ui.Label;
import com.nttdocomo.ui.ListBox;
import com.nttdocomo.ui.Panel;
import com.nttdocomo.ui.PhoneSystem;
import com.nttdocomo.ui.SoftKeyListener;
import com.nttdocomo.ui.TextBox;

public class RenameImagePanel extends Panel implements ComponentListener, SoftKeyListener, KeyListener {

    private Command leftCommand;
    private Command rightCommand;
    private Label headerLabel;
    private Label footerLabel;
    private TextBox nameBox;
    private ListBox optionList;
    private String fileName;
    private ButtonPanel helpScreen;
    private Panel parentScreen;

    public boolean listDirty; // dirty flag, signals that it is time to refresh the modes list

    public RenameImagePanel(String aFileName) {
        buildUi(aFileName);
    }

    private void buildUi(String aFileName) {
        setTitle(LocaleStrings.saveAsMenu);
        headerLabel = new Label(LocaleStrings.fileNameLabel);
        headerLabel.setAlignment(0);
        headerLabel.setSize(1000, 25);
        add(headerLabel);
        // uniqueFileName adds or bumps a "_" number until no file with that name plus ".jpg"
        // exists in the same directory; for example "photo_07" becomes "photo_08" when that name
        // is free.
        fileName = TextUtils.uniqueFileName(aFileName, ".jpg"); // compose unique file name from aFileName
        nameBox = new TextBox(fileName, 1, 1, 0);
        nameBox.setSize(1000, 25);
        add(nameBox);
        footerLabel = new Label(LocaleStrings.storageLocationLabel);
        footerLabel.setAlignment(0);
        footerLabel.setSize(1000, 25);
        add(footerLabel);
        // The root must be rechecked before secondaryRootPresent is read, since that flag decides
        // whether the second item exists.
        StorageRoots.checkSecondaryRoot();
        optionList = new ListBox(5);
        optionList.setSize(1000, 25);
        optionList.append(LocaleStrings.phoneLabel);
        if (StorageRoots.secondaryRootPresent) {
            optionList.append(LocaleStrings.microSdLabel);
        }
        // Preselects the index that getStorageType returns for the original path.
        optionList.select(StorageRoots.getStorageType(aFileName));
        add(optionList);
        this.listDirty = false;
        setComponentListener(this);
        setSoftKeyListener(this);
        PhoneSystem.setAttribute(8, 1);
        setKeyListener(this);
    }

    /**
     * Rebuilds the list after rechecking the root and keeps the old selection when it is still in
     * range. If item 1 was selected and the card is gone, the count is 1, so item 0 is selected
     * instead.
     */
    public void refreshOptions() {
        StorageRoots.checkSecondaryRoot();
        if (optionList != null) {
            int tmpint = this.optionList.getSelectedIndex();
            optionList.removeAll();
            optionList.append(LocaleStrings.phoneLabel);
            if (StorageRoots.secondaryRootPresent) {
                optionList.append(LocaleStrings.microSdLabel);
            }
            if (tmpint < optionList.getItemCount()) {
                optionList.select(tmpint); // select previous item
            } else {
                optionList.select(0); // select first item
            }
        }
    }

    /**
     * trimSpaces returns null for a null or empty name, so a cleared box yields null here.
     */
    public String getFileName() {
        fileName = TextUtils.trimSpaces(fileName);
        if (fileName != null) {
            if (fileName.length() > 29){
                fileName = fileName.substring(0, 29);
            }
        }
        return fileName;
    }

    private byte getSelectedIndex() {
        return (byte) optionList.getSelectedIndex();
    }

    /**
     * Index 1 maps to the secondary root; 0 and any other index map to the user root.
     */
    public String getSelectedRoot() {
        String str;
        switch (getSelectedIndex()) {
            case 0: str = StorageRoots.getUserRootPath(); break;
            case 1: str = StorageRoots.getSecondaryRoot(); break;
            default: str = StorageRoots.getUserRootPath(); break;
        }
        return str;
    }

    /**
     * aCmd must be non-null; its label is shown on soft key 0.
     */
    public void setLeftCommand(Command aCmd) {
        this.leftCommand = aCmd;
        this.setSoftLabel(0, aCmd.getLabel());
    }

    public void setRightCommand(Command aCmd) {
        this.rightCommand = aCmd;
        this.setSoftLabel(1, aCmd.getLabel());
    }

    /**
     * The text box is rewritten only when the name was cut, so the box shows the 29-character
     * version the panel keeps.
     */
    public void componentAction(Component c, int type, int param) {
        if (c instanceof TextBox) {
            this.fileName = ((TextBox) c).getText();
            fileName = TextUtils.trimSpaces(fileName);
            if (fileName != null) {
                if (fileName.length() > 29){
                    fileName = fileName.substring(0, 29);
                    ((TextBox) c).setText(fileName);
                }
            }
            if (TextUtils.hasInvalidChars(this.fileName)) { // if name has forbidden chars...
                showHelpScreen(this);
            }
        }
        if (c instanceof ListBox) {
            // The flag is cleared before the refresh, so one dirty mark causes one rebuild.
            if (listDirty) {
                listDirty = false;
                this.refreshOptions();
            }
        }
    }

    /**
     * Each call builds a new help screen; its return action shows whichever panel was passed here.
     */
    public void showHelpScreen(Panel aBackScreen) {
        this.parentScreen = aBackScreen;
        helpScreen = new ButtonPanel();
        helpScreen.setTitle(LocaleStrings.invalidNameLabel);
        helpScreen.addText(LocaleStrings.invalidCharsMessage);
        helpScreen.setRightAction(new Command() {

            public void execute() {
                Display.setCurrent(getParentScreen(RenameImagePanel.this));
            }

            public String getLabel() {
                return LocaleStrings.returnLabel;
            }

        });

        Display.setCurrent(helpScreen);
    }

    public void softKeyPressed(int key) {}

    /**
     * Key 0 runs the left command and key 1 runs the right one; a missing command is ignored.
     */
    public void softKeyReleased(int key) {
        if (key == 0) {
            if (this.leftCommand != null) this.leftCommand.execute();
        } else if (key == 1) {
            if (this.rightCommand != null) this.rightCommand.execute();
        }
    }

    public void keyPressed(Panel arg0, int arg1) {}

    public void keyReleased(Panel arg0, int arg1) {
        // For key code 32 the labels are matched by reference against LocaleStrings.cancelButton,
        // and the right command is checked first.
        if (arg1 == 32) {
            if (this.rightCommand != null && this.rightCommand.getLabel() == LocaleStrings.cancelButton) {
                this.rightCommand.execute();
            } else if (this.leftCommand != null && this.leftCommand.getLabel() == LocaleStrings.cancelButton) {
                this.leftCommand.execute();
            }
        }
    }

    /**
     * Lets the anonymous Command in showHelpScreen read the stored back screen.
     */
    public static Panel getParentScreen(RenameImagePanel aThis) {
        return aThis.parentScreen;
    }

}
