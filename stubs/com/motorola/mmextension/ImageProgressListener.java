// Stand-in for the phone's image-editing engine listener (com.motorola.mmextension), which can't be had off the phone.
package com.motorola.mmextension;

/** Told by the image editor, on its own thread, how its operations went. */
public interface ImageProgressListener {
    void operationPerformed();

    void savePerformed();

    void cancelPerformed();

    void errorHappened(byte errorCode);

    void progressUpdated(byte progress);
}
