// Stand-in for the DoJa phone API (com.nttdocomo.ui), which can't be had off the phone.
package com.nttdocomo.ui;

import java.util.Vector;

/** A frame of components laid out by the phone. */
public class Panel extends Frame {
    String title = "";
    final Vector components = new Vector();
    ComponentListener componentListener;
    SoftKeyListener softKeyListener;
    KeyListener keyListener;

    public void setTitle(String title) {
        this.title = title;
    }

    public void add(Component component) {
        components.addElement(component);
    }

    public void setComponentListener(ComponentListener listener) {
        componentListener = listener;
    }

    public void setSoftKeyListener(SoftKeyListener listener) {
        softKeyListener = listener;
    }

    public void setKeyListener(KeyListener listener) {
        keyListener = listener;
    }
}
