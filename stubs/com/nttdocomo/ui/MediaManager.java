// Stand-in for the DoJa phone API (com.nttdocomo.ui), which can't be had off the phone.
package com.nttdocomo.ui;

import com.nttdocomo.io.ConnectionException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

/** Images from the application's resources ("resource:///x.gif" is x.gif on the classpath) or from bytes. */
public class MediaManager {

    public static MediaImage getImage(String location) {
        String name = location.substring("resource:///".length());
        return new DecodedImage(MediaManager.class.getClassLoader().getResourceAsStream(name), location);
    }

    public static MediaImage getImage(byte[] data) {
        return new DecodedImage(new ByteArrayInputStream(data), "data");
    }

    private static class DecodedImage implements MediaImage {
        private final InputStream source;
        private final String name;
        private Image image;

        DecodedImage(InputStream source, String name) {
            this.source = source;
            this.name = name;
        }

        public void use() throws ConnectionException {
            BufferedImage decoded = null;
            try {
                decoded = source == null ? null : ImageIO.read(source);
            } catch (IOException e) {
                decoded = null;
            }
            if (decoded == null) {
                throw new ConnectionException("nothing to decode: " + name);
            }
            image = new Image(decoded);
        }

        public Image getImage() {
            if (image == null) {
                throw new UIException("not in use: " + name);
            }
            return image;
        }

        public int getWidth() {
            return getImage().getWidth();
        }

        public int getHeight() {
            return getImage().getHeight();
        }
    }
}
