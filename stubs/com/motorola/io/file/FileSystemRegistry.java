// Stand-in for the phone's file API (com.motorola.io.file), which can't be had off the phone.
package com.motorola.io.file;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The phone's storage roots are folders of this machine: the folder named by the system property
 * phone.roots (default: ./phone) holds a/, the phone memory "/a/", and b/, the microSD "/b/".
 */
public class FileSystemRegistry {
    private static final File ROOTS = new File(System.getProperty("phone.roots", "phone"));
    private static final Vector listeners = new Vector();
    private static boolean cardInserted = true;

    protected FileSystemRegistry() {
    }

    public static Enumeration listRoots() {
        Vector roots = new Vector();
        String[] names = {"/a/", "/b/"};
        for (int i = 0; i < names.length; i++) {
            if (localFile(names[i]) != null) {
                roots.addElement(names[i]);
            }
        }
        return roots.elements();
    }

    public static boolean addFileSystemListener(FileSystemListener listener) {
        listeners.addElement(listener);
        return true;
    }

    /** The phone's part: the microSD is taken out or put back, and the listeners are told. */
    public static void setCardInserted(boolean inserted) {
        cardInserted = inserted;
        Object[] all = listeners.toArray();
        for (int i = 0; i < all.length; i++) {
            ((FileSystemListener) all[i]).rootChanged(inserted ? FileSystemListener.ROOT_ADDED : FileSystemListener.ROOT_REMOVED, "/b/");
        }
    }

    /**
     * The file of this machine behind a phone path such as "/a/mobile/picture/cat.jpg" (a
     * "file://" prefix is allowed), or null when its root is not there.
     */
    public static File localFile(String path) {
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        if (path.length() < 3 || path.charAt(0) != '/' || path.charAt(2) != '/') {
            return null;
        }
        File root = new File(ROOTS, path.substring(1, 2));
        if (!root.isDirectory() || (path.startsWith("/b/") && !cardInserted)) {
            return null;
        }
        return new File(root, path.substring(3));
    }
}
