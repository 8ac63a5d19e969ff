/*
 * Covers adding a stamp. Four stamp previews are made, and all but "lonely" get a matching .svgz
 * graphic. The test opens the stamp grid, leaves it with CLEAR, reopens it from the function menu,
 * picks a stamp, then moves, resizes and applies it. Last, with the stamps folder renamed, the
 * picture folder's stamps are offered.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class AddGraphicTest extends PhoneTest {

    @Test
    public void aStampIsChosenAddedMovedResizedAndApplied() throws Exception {
        for (String name : new String[] {"heart", "lonely", "moon", "star"}) {
            picture("/a/mobile/system/stamps/" + name + ".jpg", 40, 40);
            if (!name.equals("lonely")) {
                // "lonely" is left without its .svgz, so one preview in the grid has no graphic
                // behind it; the error awaited below follows opening the grid with such a file in
                // it.
                new File(roots, "a/mobile/system/stamps/" + name + ".svgz").createNewFile();
            }
        }
        // A 640x480 picture is big enough to keep Add Graphic on offer.
        startOn(640, 480);
        menu("Add Graphic");
        awaitScreen("canvas: ThumbnailCanvas", "soft keys: Select | Return");
        // CLEAR leaves the grid for the function menu, which now offers Add Graphic as a button.
        type("key CLEAR");
        awaitScreen("button: Add Graphic", "soft keys:  | Return");
        clearLog();
        type("button Add Graphic");
        awaitLog("ERROR: .svg image does not exist!");
        sleep(500); // the loader drops that preview's name once it has logged it

        type("key RIGHT", "key SELECT");

        awaitScreen("canvas: MainScreen", "shows: Graphic: Move", "soft keys: Function | Apply");
        // The addImage log shows which stamp RIGHT then SELECT picked.
        assertTrue(logged("MME >> addImage(0, /a/mobile/system/stamps/moon.svgz)"));
        type("key LEFT");
        assertTrue(logged("MME >> moveImage(2)"));
        menu("Resize");
        awaitScreen("shows: Graphic: Resize");
        type("key RIGHT");
        assertTrue(logged("MME >> resizeImage(3)"));
        menu("Move");
        awaitScreen("shows: Graphic: Move");
        // The Apply soft key keeps the graphic and drops back to the first adjust mode, now
        // offering Save As.
        type("key SOFT2");
        awaitScreen("shows: Rotation | None Selected", "soft keys: Function | Save As");
        assertTrue(logged("MME >> onScreenApply()"));

        // without the stamps folder, the picture folder's stamps are offered
        new File(roots, "a/mobile/system/stamps").renameTo(new File(roots, "a/mobile/picture/stamps"));
        menu("Add Graphic");
        awaitScreen("canvas: ThumbnailCanvas");
        // With no key moved, SELECT takes the first stamp by name, heart.
        type("key SELECT");
        awaitScreen("canvas: MainScreen", "shows: Graphic: Move");
        assertTrue(logged("/a/mobile/picture/stamps/heart.svgz)"));
        // the small grid of four, with a label each
        new ThumbnailCanvas((byte) 1, "/a/mobile/picture/stamps/");
        assertFalse(logged("addButtons: ERROR"));
    }
}
