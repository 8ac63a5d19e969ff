// Stand-in for the DoJa phone API (com.nttdocomo.ui), which can't be had off the phone.
package com.nttdocomo.ui;

import java.util.Vector;

public class ListBox extends Component {
    Vector items = new Vector();
    private int selected = -1;

    public ListBox(int type) {
    }

    public void append(String item) {
        items.addElement(item);
        if (selected < 0) {
            selected = 0;
        }
    }

    public void removeAll() {
        items.removeAllElements();
        selected = -1;
    }

    public int getItemCount() {
        return items.size();
    }

    public void select(int index) {
        selected = index;
    }

    public int getSelectedIndex() {
        return selected;
    }
}
