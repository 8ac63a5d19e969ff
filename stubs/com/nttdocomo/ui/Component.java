// Stand-in for the DoJa phone API (com.nttdocomo.ui), which can't be had off the phone.
package com.nttdocomo.ui;

public abstract class Component {
    boolean enabled = true;

    public void setSize(int width, int height) {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
