// Stand-in for the phone's extension API (com.motorola.extensions), which can't be had off the phone.
package com.motorola.extensions;

import java.io.IOException;

public class NANDExt {
    /** The root of the phone memory. */
    public static String getUserRoot() throws IOException {
        return "/a/";
    }
}
