// Stand-in for the DoJa phone API (com.nttdocomo.ui), which can't be had off the phone.
package com.nttdocomo.ui;

import com.nttdocomo.io.ConnectionException;

public interface MediaResource {
    /** Makes the resource ready; throws when there is nothing to decode. */
    void use() throws ConnectionException;
}
