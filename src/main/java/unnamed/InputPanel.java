/*
 * Builds a form panel for entering a text label, with a text box and two list boxes that offer
 * three sizes and nine colours. A component listener keeps the text at no more than 50 characters
 * and strips CR LF line breaks as the user types. Soft-key releases, and a release of key code 32,
 * run caller-supplied Command objects. Static helpers turn list positions into a size index and an
 * int colour value, and callers read the chosen values through the getters.
 */
package unnamed;

import com.nttdocomo.ui.Component;
import com.nttdocomo.ui.ComponentListener;
import com.nttdocomo.ui.KeyListener;
import com.nttdocomo.ui.Label;
import com.nttdocomo.ui.ListBox;
import com.nttdocomo.ui.Panel;
import com.nttdocomo.ui.PhoneSystem;
import com.nttdocomo.ui.SoftKeyListener;
import com.nttdocomo.ui.TextBox;

public class InputPanel extends Panel {

    private Label topLabel;
    private Label middleLabel;
    private Label bottomLabel;
    private ListBox firstList;
    private ListBox secondList;
    private TextBox textBox;
    private String text = "";
    private Command leftSoftCommand;
    private Command rightSoftCommand;
    private boolean newlineSeen;

    public InputPanel() {
        buildLayout();
    }

    /**
     * buildLayout must run first, because the setters write into the text box and lists that it
     * creates; an index out of range is ignored.
     */
    public InputPanel(String text1, int index1, int index2) {
        buildLayout();
        this.setText2(text1);
        this.setFirstSelectedIndex(index1);
        this.setSecondSelectedIndex(index2);
    }

    private void buildLayout() {
        // For a panel width of 240 this gives a text and list width of 1200 / 7 - 5 = 166 and a
        // label width of 480 / 7 = 68.
        final int textBoxWidth = getWidth() * 5 / 7 - 5;
        final int labelWidth = getWidth() * 2 / 7;
        final int height = 25;

        this.setTitle(unnamed.LocaleStrings.addTextLabel);

        topLabel = new Label(unnamed.LocaleStrings.textMenu);
        topLabel.setAlignment(0);
        topLabel.setSize(labelWidth, height);
        this.add(topLabel);

        textBox = new TextBox("", 1, 1, 0);
        textBox.setSize(textBoxWidth, height);
        this.add(textBox);

        middleLabel = new Label(unnamed.LocaleStrings.fontSizeLabel);
        middleLabel.setAlignment(0);
        middleLabel.setSize(labelWidth, height);
        this.add(middleLabel);

        firstList = new ListBox(5);
        firstList.setSize(textBoxWidth, height);
        firstList.append(unnamed.LocaleStrings.smallLabel);
        firstList.append(unnamed.LocaleStrings.mediumLabel);
        firstList.append(unnamed.LocaleStrings.largeLabel);
        this.add(firstList);

        bottomLabel = new Label(unnamed.LocaleStrings.fontColorLabel);
        bottomLabel.setAlignment(0);
        bottomLabel.setSize(labelWidth, height);
        this.add(bottomLabel);

        secondList = new ListBox(5);
        secondList.setSize(textBoxWidth, height);
        secondList.append(unnamed.LocaleStrings.blackLabel);
        secondList.append(unnamed.LocaleStrings.whiteLabel);
        secondList.append(unnamed.LocaleStrings.redLabel);
        secondList.append(unnamed.LocaleStrings.orangeLabel);
        secondList.append(unnamed.LocaleStrings.yellowLabel);
        secondList.append(unnamed.LocaleStrings.greenLabel);
        secondList.append(unnamed.LocaleStrings.blueLabel);
        secondList.append(unnamed.LocaleStrings.purpleLabel);
        secondList.append(unnamed.LocaleStrings.pinkLabel);
        this.add(secondList);

        this.setComponentListener(new ComponentListener() {

            public void componentAction(Component component, int type, int param) {
                if (component instanceof TextBox) {
                    text = ((TextBox) component).getText();
                    // Text pasted or typed beyond 50 characters is cut back and written into the
                    // box at once.
                    if (text.length() > 50) {
                        text = text.substring(0, 50);
                        ((TextBox) component).setText(text);
                    }
                    // Only CR followed by LF counts as a break. "ab\r\ncd" becomes "abcd". A lone
                    // LF is dropped only if a CR LF pair was also found, and a lone CR is kept.
                    final char[] textAsChars = text.toCharArray();
                    String newText = "";
                    // strip CR/LF line breaks from the entered text
                    for (int i = 0; i < text.length() - 1; i++) {
                        if (textAsChars[i] == 13 && textAsChars[i + 1] == 10) {
                            newlineSeen = true;
                        } else {
                            if (textAsChars[i] != 10) {
                                newText += textAsChars[i];
                            }
                            // The last character is never the loop index, so it is appended when
                            // the second-to-last one is handled, unless that one starts a CR LF
                            // pair.
                            if (i == text.length() - 2) {
                                newText += textAsChars[i + 1];
                            }
                        }
                    }
                    if (newlineSeen) {
                        // The flag is cleared so that the next event starts fresh; the box is
                        // rewritten only when a pair was found.
                        newlineSeen = false;
                        text = newText;
                        ((TextBox) component).setText(text);

                    }
                }
            }
        });

        this.setSoftKeyListener(new SoftKeyListener() {

            public void softKeyPressed(int key) {
            }

            public void softKeyReleased(int key) {
                // Key 0 is the left soft key and key 1 the right; a command not yet set is
                // skipped, so the panel works before the commands are assigned.
                if (key == 0) {
                    if (leftSoftCommand != null) {
                        leftSoftCommand.execute();
                    }
                } else if (key == 1) {
                    if (rightSoftCommand != null) {
                        rightSoftCommand.execute();
                    }
                }
            }
        });


        PhoneSystem.setAttribute(8, 1);

        this.setKeyListener(new KeyListener() {

            public void keyPressed(Panel panel, int keycode) {
            }

            public void keyReleased(Panel panel, int keycode) {
                // Releasing key code 32 does the same as the right soft key.
                if (keycode == 32) {
                    if (rightSoftCommand != null) {
                        rightSoftCommand.execute();
                    }
                }
            }
        });

    }

    public void setText2(String text1) {
        this.text = text1;
        textBox.setText(text);
    }

    public String getText2() {
        // setText2 stores any length, so the 50-character limit is applied again here, and the cut
        // text is kept.
        if (text.length() >= 50) {
            text = text.substring(0, 50);
        }
        return text;
    }

    public void setFirstSelectedIndex(int index) {
        // An index outside the list leaves the current selection as it is.
        if (index >= 0 && index < firstList.getItemCount()) {
            firstList.select(index);
        }
    }

    public byte getFirstSelectedIndex() {
        return (byte) firstList.getSelectedIndex();
    }

    /**
     * Returns 0, 1 or 2 unchanged, one for each size entry, and -1 for any other value; for
     * example, 3 gives -1.
     */
    public static byte validIndex(int firstIndex) {
        byte index = -1;
        switch (firstIndex) {
            case 0:
                index = 0;
                break;
            case 1:
                index = 1;
                break;
            case 2:
                index = 2;
                break;
        }
        return index;
    }

    public void setSecondSelectedIndex(int index) {
        if (index >= 0 && index < secondList.getItemCount()) {
            secondList.select(index);
        }
    }

    public int getSecondSelectedIndex() {
        return secondList.getSelectedIndex();
    }

    public static int colorByIndex(int index) {
        // Indices 0 to 8 follow the order in which the colour labels were appended to secondList;
        // any other index returns -1.
        switch (index) {
            case 0:
                return 0;
            case 1:
                return 16777215;
            case 2:
                return 255;
            case 3:
                return 42495;
            case 4:
                return 65535;
            case 5:
                return 32768;
            case 6:
                return 16711680;
            case 7:
                return 8388736;
            case 8:
                return 13353215;
            default:
                return -1;
        }
    }

    public void setLeftSoftCommand(Command command) {
        leftSoftCommand = command;
        // The command is read right away for its label, so a null argument throws here.
        this.setSoftLabel(0, leftSoftCommand.getLabel());
    }

    public void setRightSoftCommand(Command command) {
        rightSoftCommand = command;
        this.setSoftLabel(1, rightSoftCommand.getLabel());
    }
}
