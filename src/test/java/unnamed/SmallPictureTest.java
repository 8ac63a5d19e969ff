/*
 * A 50x200 picture, under 60 pixels on one side, opens only after a File too small message. Its
 * menu keeps Rotate but leaves out Crop, Resize, Add Text and Add Graphic.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SmallPictureTest extends PhoneTest {

    @Test
    public void underSixtyPixelsLeavesOutWhatNeedsRoom() throws Exception {
        picture("/a/mobile/picture/cat.jpg", 50, 200);
        Thread starter = startInBackground("AppParam=/a/mobile/picture/cat.jpg");

        awaitScreen("panel: File too small", "label: Some editing operations");
        // The start returns only after the message, so the join waits for it before the canvas is
        // checked.
        starter.join();
        awaitScreen("canvas: MainScreen", "soft keys: Function | Cancel");
        String menu = type("key SOFT1", "screen");
        assertTrue(menu.contains("button: Rotate"));
        assertFalse(menu.contains("Crop"));
        assertFalse(menu.contains("Resize"));
        assertFalse(menu.contains("Add Text"));
        assertFalse(menu.contains("Add Graphic"));
    }
}
