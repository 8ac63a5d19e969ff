// Stand-in for the DoJa phone API (com.nttdocomo.ui), which can't be had off the phone.
package com.nttdocomo.ui;

public class UIException extends RuntimeException {
    public UIException(String message) {
        super(message);
    }
}
