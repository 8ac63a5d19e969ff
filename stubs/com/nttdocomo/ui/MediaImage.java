// Stand-in for the DoJa phone API (com.nttdocomo.ui), which can't be had off the phone.
package com.nttdocomo.ui;

public interface MediaImage extends MediaResource {
    /** The decoded image; throws UIException before a successful use(). */
    Image getImage();

    int getWidth();

    int getHeight();
}
