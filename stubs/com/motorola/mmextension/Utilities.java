// Stand-in for the phone's multimedia extension (com.motorola.mmextension), which can't be had off the phone.
package com.motorola.mmextension;

import com.nttdocomo.ui.IApplication;

public class Utilities {
    /** A start parameter of the running application, as its descriptor gives it (NAME=value). */
    public static String getParameter(String name) {
        return IApplication.getCurrentApp().getParameter(name);
    }
}
