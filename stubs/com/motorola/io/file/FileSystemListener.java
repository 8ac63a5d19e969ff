// Stand-in for the phone's file API (com.motorola.io.file), which can't be had off the phone.
package com.motorola.io.file;

public interface FileSystemListener {
    int ROOT_ADDED = 0;
    int ROOT_REMOVED = 1;

    void rootChanged(int state, String rootName);
}
