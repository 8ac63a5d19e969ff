// Stand-in for the phone's file API (com.motorola.io.file), which can't be had off the phone.
package com.motorola.io.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connection;

import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.io.ConnectorAdapter;

/** A "file://" connection to a file or folder under one of the phone's roots (see FileSystemRegistry). */
public class FileConnection implements Connection {
    private final String url;
    private final File file;

    FileConnection(String url) {
        this.url = url;
        file = FileSystemRegistry.localFile(url);
    }

    /** The phone's part: serves "file://" to javax.microedition.io.Connector. */
    public static void register() {
        ImplFactory.registerGCF("file", new ConnectorAdapter() {
            public Connection open(String name, int mode, boolean timeouts) {
                return new FileConnection(name);
            }
        });
    }

    public boolean exists() {
        return file != null && file.exists();
    }

    public long fileSize() throws IOException {
        if (!exists() || file.isDirectory()) {
            throw new IOException("not a file: " + url);
        }
        return file.length();
    }

    public InputStream openInputStream() throws IOException {
        if (!exists()) {
            throw new IOException("not a file: " + url);
        }
        return new FileInputStream(file);
    }

    /** The names in this folder that match the filter ('*' for any run of characters); folders end in '/'. */
    public Enumeration list(String filter, boolean includeHidden) throws IOException {
        String[] names = exists() ? file.list() : null;
        if (names == null) {
            throw new IOException("not a folder: " + url);
        }
        Arrays.sort(names);
        String pattern = filter.replace(".", "\\.").replace("*", ".*");
        Vector matches = new Vector();
        for (int i = 0; i < names.length; i++) {
            if (names[i].matches(pattern) && (includeHidden || !names[i].startsWith("."))) {
                matches.addElement(new File(file, names[i]).isDirectory() ? names[i] + "/" : names[i]);
            }
        }
        return matches.elements();
    }

    public void close() {
    }
}
