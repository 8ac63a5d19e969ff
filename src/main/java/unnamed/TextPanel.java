/*
 * Panel that shows text as a stack of labels, each 25 high, and keeps them in labels. addText
 * wraps text wider than 200, using wrapLines when the language code is ja and wrapText otherwise.
 * Both add methods return how many labels they added.
 */
package unnamed;

import com.nttdocomo.ui.Font;
import com.nttdocomo.ui.Label;
import com.nttdocomo.ui.Panel;

import java.util.Enumeration;
import java.util.Vector;

public class TextPanel extends Panel {

	/**
	 * The labels to draw on the panel.
	 */
	public Vector labels;

	public TextPanel() {
		super();
		labels = new Vector();
	}

	/**
	 * Display a line of text.
	 */
	public int addText(String text) {
		// An empty string skips the width check and becomes a single empty label.
		if (text.length() > 0 && Font.getDefaultFont().stringWidth(text) > 200) {
			if ("ja".equals(LocaleStrings.languageCode)) {
				return addTextLines(TextUtils.wrapLines(text));
			}
			return addTextLines(TextUtils.wrapText(text));
		}
		Label label = new Label(text);
		label.setSize(1000, 25);
		label.setAlignment(1);
		add(label);
		labels.addElement(label);
		return 1;
	}

	/**
	 * Display lines of text.
	 */
	public int addTextLines(Vector lines) {
		int numLabelsAtStart = labels.size();
		for (Enumeration e = lines.elements(); e.hasMoreElements();) {
			String entry = (String) e.nextElement();
			Label label = new Label(entry);
			label.setSize(1000, 25);
			label.setAlignment(1);
			add(label);
			labels.addElement(label);
		}
		// The count is taken from the size difference, so a vector of 3 lines returns 3.
		return labels.size() - numLabelsAtStart;
	}

}
