// Stand-in for the DoJa phone API (com.nttdocomo.io), which can't be had off the phone.
package com.nttdocomo.io;

import java.io.IOException;

public class ConnectionException extends IOException {
    public ConnectionException(String message) {
        super(message);
    }
}
