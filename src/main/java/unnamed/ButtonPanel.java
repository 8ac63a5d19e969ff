/*
 * A text panel that adds buttons and soft-key commands. Each added button goes into one vector
 * followed by its command, so button n sits at index 2n and its command at 2n+1. The component
 * listener, the lookup methods and getButtonCount all rely on this pairing. Soft keys 0 and 1 run
 * the left and right commands. Two key codes run whichever soft command has a cancel, return or no
 * label, or a yes label.
 */
package unnamed;

import com.nttdocomo.ui.Button;
import com.nttdocomo.ui.Component;
import com.nttdocomo.ui.ComponentListener;
import com.nttdocomo.ui.KeyListener;
import com.nttdocomo.ui.Panel;
import com.nttdocomo.ui.PhoneSystem;
import com.nttdocomo.ui.SoftKeyListener;
import com.nttdocomo.ui.TextBox;

import java.util.Enumeration;
import java.util.Vector;

public class ButtonPanel extends TextPanel {

	/**
	 * Holds buttons and their commands in alternating order; only addButton adds to it, always as
	 * a pair.
	 */
	private Vector buttons;

	private Command softKeyAction;

	private Command rightSoftKeyAction;

	/**
	 * Holds the latest text reported by a text box on this panel.
	 */
	private String pendingText;

	public ButtonPanel() {
		super();
		buttons = new Vector();
		pendingText = "";
		setComponentListener(new ComponentListener() {

			public void componentAction(Component component, int type, int param) {
				if (component instanceof TextBox) {
					pendingText = ((TextBox) component).getText();
				}
				// The command stored right after the pressed button in the vector is the one run.
				if (component instanceof Button) {
					((Command) buttons.elementAt(buttons.indexOf(component) + 1)).execute();
				}
			}
		});
		// actions for soft keys
		setSoftKeyListener(new SoftKeyListener() {

			@Override
			public void softKeyPressed(int keyCode) {
			}

			@Override
			public void softKeyReleased(int keyCode) {
				// Soft key 0 runs the left command and 1 the right, matching the setSoftLabel
				// indexes used by setLeftAction and setRightAction.
				if (keyCode == 0) {
					if (softKeyAction != null) {
						softKeyAction.execute();
					}
				} else if (keyCode == 1) {
					if (rightSoftKeyAction != null) {
						rightSoftKeyAction.execute();
					}
				}
			}
		});
		PhoneSystem.setAttribute(8, 1);
		setKeyListener(new KeyListener() {

			public void keyPressed(Panel panel, int keyCode) {
				// ignore these keys
			}

			public void keyReleased(Panel panel, int keyCode) {
				// Code 32 runs the left command if its label is cancel, return or no, and
				// otherwise tries the right one. Code 20 does the same for a yes label.
				if (keyCode == 32) {
					if (softKeyAction != null && (softKeyAction.getLabel() == LocaleStrings.cancelButton
							|| softKeyAction.getLabel() == LocaleStrings.returnLabel
							|| softKeyAction.getLabel() == LocaleStrings.noLabel)) {
						softKeyAction.execute();
					} else if (rightSoftKeyAction != null && (rightSoftKeyAction.getLabel() == LocaleStrings.cancelButton
							|| rightSoftKeyAction.getLabel() == LocaleStrings.returnLabel
							|| rightSoftKeyAction.getLabel() == LocaleStrings.noLabel)) {
						rightSoftKeyAction.execute();
					}
				} else if (keyCode == 20) {
					if (softKeyAction != null && softKeyAction.getLabel() == LocaleStrings.yesLabel) {
						softKeyAction.execute();
					} else if (rightSoftKeyAction != null && rightSoftKeyAction.getLabel() == LocaleStrings.yesLabel) {
						rightSoftKeyAction.execute();
					}
				}
			}
		});
	}

	/**
	 * Display a button with text.
	 */
	public void addButton(Command entry) {
		Button button = new Button(entry.getLabel());
		button.setSize(1000, 25);
		add(button);
		buttons.addElement(button);
		buttons.addElement(entry);
	}

	public int getButtonCount() {
		// There are two entries per button, so a vector of size 6 holds 3 buttons.
		return buttons.size() / 2;
	}

	public void setButtonEnabled(String text, boolean enabled) {
		for (Enumeration e = buttons.elements(); e.hasMoreElements();) {
			Object entry = e.nextElement();
			// The second nextElement takes the button's paired command, so each pass of the loop
			// consumes one whole pair.
			if (entry instanceof Button && ((Command) e.nextElement()).getLabel().equals(text)) {
				((Button) entry).setEnabled(enabled);
			}
		}
	}

	public void setButtonEnabledAt(int index, boolean enabled) {
		// The index counts buttons; button n sits at index 2n of the paired vector.
		if (2 * index < buttons.size()) {
			Object entry = buttons.elementAt(2 * index);
			if (entry instanceof Button) {
				((Button) entry).setEnabled(enabled);
			}
		}
	}

	public boolean hasButton(String text) {
		for (Enumeration e = buttons.elements(); e.hasMoreElements();) {
			Object entry = e.nextElement();
			// As in setButtonEnabled, each pass reads a button and then its command.
			if (entry instanceof Button && ((Command) e.nextElement()).getLabel().equals(text)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Standard action for left menu.
	 */
	public void setLeftAction(Command command) {
		softKeyAction = command;
		setSoftLabel(0, command.getLabel());
	}

	/**
	 * Standard action for right menu.
	 */
	public void setRightAction(Command command) {
		rightSoftKeyAction = command;
		setSoftLabel(1, command.getLabel());
	}

}
