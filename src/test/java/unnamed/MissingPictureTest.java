/*
 * Starts on a path with no file behind it and expects Cannot open file, then the end, with the
 * engine never asked to open a picture.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class MissingPictureTest extends PhoneTest {

    @Test
    public void aMissingFileShowsCannotOpenThenEnds() throws Exception {
        // This picture only creates the folder, so the failure comes from the missing file alone.
        picture("/a/mobile/picture/cat.jpg", 64, 64);
        Thread starter = startInBackground("AppParam=/a/mobile/picture/dog.jpg");

        awaitScreen("panel: Error:", "label: Cannot open file");
        awaitTerminated();
        starter.join();
        assertFalse(logged("MME >> openImage"));
    }
}
