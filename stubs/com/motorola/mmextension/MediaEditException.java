// Stand-in for the phone's image-editing engine error (com.motorola.mmextension), which can't be had off the phone.
package com.motorola.mmextension;

/** Thrown by the image editor when a call can't be done. */
public class MediaEditException extends Exception {
    private final int errorCode;

    public MediaEditException(int errorCode) {
        super("Image editor error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
