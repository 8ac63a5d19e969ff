package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Covers crop: the area is moved and resized, a paper size is chosen from the crop-mode list, and
 * the crop is applied.
 */
public class CropTest extends PhoneTest {

    @Test
    public void cropMovesResizesTakesAPaperSizeAndCrops() throws Exception {
        startOn(640, 480);

        menu("Crop");
        awaitScreen("shows: Crop: Move | Manual", "soft keys: Function | Apply");
        // Entering crop mode sets the starting crop area.
        assertTrue(logged("MME >> setCropArea(118, 89)"));
        type("key RIGHT");
        // RIGHT moves the area and DOWN in resize mode resizes it; each logs its own direction
        // code.
        assertTrue(logged("MME >> moveCropArea(3)"));
        menu("Resize");
        awaitScreen("shows: Crop: Resize");
        type("key DOWN");
        assertTrue(logged("MME >> resizeCropArea(1)"));
        menu("Move");
        awaitScreen("shows: Crop: Move");

        String list = type("key SOFT1", "screen");
        // The list shows the paper sizes in order; the current mode, Manual, is disabled.
        assertTrue(list.contains("label: Switch Crop Mode\nbutton: 210x297mm(A4)\nbutton: 203x254mm\nbutton: 130x180mm\n"
                + "button: 102x152mm\nbutton: 89x127mm\nbutton: Manual (disabled)\n"));
        type("button 102x152mm");
        awaitScreen("shows: Crop: Move | 102x152mm");
        // The chosen size shows in the title and is passed as an aspect-ratio code.
        assertTrue(logged("MME >> setCropAspectRatio(2)"));

        // Apply crops, narrows the picture and adds crop to the history.
        type("key SOFT2");
        awaitScreen("canvas: MainScreen", "shows: Rotation | None Selected", "soft keys: Function | Save As");
        assertTrue(logged("MME >> applyCropArea()"));
        assertTrue(EditController.document.getWidth() < 640);
        assertEquals(LocaleStrings.cropLabel, EditController.getHistory().lastElement());
    }
}
