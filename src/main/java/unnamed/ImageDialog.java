package unnamed;

import com.nttdocomo.ui.ImageLabel;
import com.nttdocomo.ui.KeyListener;
import com.nttdocomo.ui.Label;
import com.nttdocomo.ui.Panel;
import com.nttdocomo.ui.PhoneSystem;
import com.nttdocomo.ui.SoftKeyListener;

import java.util.Vector;

/**
 * Dialog showing a progress image plus text items, with commands bound to the soft keys.
 */
public class ImageDialog extends TextPanel {

    private ImageLabel imageLabel;
    private ProgressBar canvas = new ProgressBar(150, 15);
    private Command leftCommand;
    private Command rightCommand;
    private int itemCount;

    /** Dialog type identifier. */
    private byte kind = 0x00;

    /**
     * Constructs an image dialog with the specified content.
     *
     * @param title
     *           dialog title
     * @param contentText
     *           body text displayed above the image
     * @param labelText
     *           text displayed below the image (may be null or empty)
     * @param kind
     *           dialog type identifier
     */
    public ImageDialog(String title, String contentText, String labelText, byte kind) {
        this.kind = kind;
        setTitle(title);
        // Only the body text's labels are counted, so setItems never rewrites the label added
        // below the image.
        this.itemCount = addText(contentText);
        canvas.draw();
        imageLabel = new ImageLabel(canvas.getImage());
        add(imageLabel);
        // Skips a null or empty label so no blank line is added.
        if (labelText != null && labelText.length() != 0) {
            addText(labelText);
        }

        setSoftKeyListener(new SoftKeyListener()
        {
            public void softKeyPressed(int code) {
            }

            public void softKeyReleased(int code) {
                // Soft key 0 is the left command and 1 the right. An unset command is ignored.
                if (code == 0) {
                    if (leftCommand != null) {
                        leftCommand.execute();
                    }
                } else if (code == 1) {
                    if (rightCommand != null) {
                        rightCommand.execute();
                    }
                }
            }

        });

        // Runs before the listeners are attached, as part of building the dialog.
        PhoneSystem.setAttribute(8, 1);

        setKeyListener(new KeyListener()
        {
            public void keyPressed(Panel panel, int keyCode) {
            }

            public void keyReleased(Panel panel, int keyCode) {
                if (keyCode == 32) {
                    // Matching is by label identity with cancelButton. The right key is preferred
                    // when both carry it.
                    if (rightCommand != null && rightCommand.getLabel() == LocaleStrings.cancelButton) {
                        rightCommand.execute();
                    } else if (leftCommand != null && leftCommand.getLabel() == LocaleStrings.cancelButton) {
                        leftCommand.execute();
                    }
                }
            }
        });
    }

    /**
     * Updates text items if the new text fits within existing Label count.
     *
     * @param newText
     *           replacement body text
     * @return {@code true} if the number of resulting lines does not exceed the existing Label count and the update was
     *         applied; {@code false} otherwise.
     */
    public boolean setItems(String newText) {
        Vector lines = TextUtils.wrapText(newText);
        // The new text must wrap into no more lines than the labels built at construction.
        // Leftover labels are blanked.
        if (this.itemCount >= lines.size()) {
            for (int i = 0; i < this.itemCount; ++i) {
                Label nextLabel = (Label) this.labels.elementAt(i);
                if (i < lines.size()) {
                    nextLabel.setText((String) lines.elementAt(i));
                } else {
                    nextLabel.setText("");
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Updates the progress bar and repaints the image component.
     *
     * @param progress
     *           progress value
     */
    public void setProgress(long progress) {
        canvas.setProgress(progress);
        canvas.draw();
        // The label is given the freshly drawn image so the new progress shows.
        this.imageLabel.setImage(canvas.getImage());
    }

    /** Returns the dialog type identifier. */
    public byte getKind() {
        return kind;
    }

    /** Assigns the right-hand soft key command. */
    public void setRightCommand(Command command) {
        this.rightCommand = command;
        // command must be non-null, because its label is read at once.
        setSoftLabel(1, command.getLabel());
    }

    /** Accesses the left-hand command. */
    public static Command getLeftCommand(ImageDialog dialog) {
        return dialog.leftCommand;
    }

    /** Accesses the right-hand command. */
    public static Command getRightCommand(ImageDialog dialog) {
        return dialog.rightCommand;
    }
}
