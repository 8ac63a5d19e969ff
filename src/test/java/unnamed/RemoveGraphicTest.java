/*
 * Adds a stamp through the thumbnail canvas twice. Remove Graphic is disabled while there is one
 * graphic; with two it is enabled, and Switch Focus lists each graphic with the focused one
 * disabled. Focusing the first and removing it leaves one. At ten graphics Add Graphic is
 * disabled. MainScreen.overlays is static, so the test empties it at the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class RemoveGraphicTest extends PhoneTest {

    @Test
    public void removeAndSwitchFocusNeedTwoGraphicsAndTenIsTheMost() throws Exception {
        picture("/a/mobile/system/stamps/star.jpg", 40, 40);
        new File(roots, "a/mobile/system/stamps/star.svgz").createNewFile();
        startOn(640, 480);
        addStar();
        assertTrue(type("key SOFT1", "screen").contains("button: Remove Graphic (disabled)"));
        // Closes the menu left open by the screen check, returning to the canvas.
        type("key SOFT2");
        addStar();

        String menu = type("key SOFT1", "screen");
        assertTrue(menu.contains("button: Remove Graphic\n"));
        // The second copy of the same stamp is named star_1; it has the focus, so its button is
        // disabled.
        assertTrue(menu.contains("label: Switch Focus\nbutton: Graphic star\nbutton: Graphic star_1 (disabled)\n"));
        type("button Graphic star");
        awaitScreen("shows: Graphic: Move");
        // Kind 0 is a graphic, and star, the first one added, has id 0.
        assertTrue(logged("MME >> setFocusOverlay(0, 0)"));
        menu("Remove Graphic");
        awaitScreen("shows: Graphic: Move");
        assertTrue(logged("MME >> removeImage()"));
        assertEquals(1, MainScreen.overlays.size());

        while (MainScreen.overlays.size() < 10) {
            addStar();
        }
        assertTrue(type("key SOFT1", "screen").contains("button: Add Graphic (disabled)"));
        // MainScreen.overlays is static, so it is emptied here and no graphic is left behind.
        while (!MainScreen.overlays.isEmpty()) {
            MainScreen.removeCurrentOverlay();
        }
    }

    private void addStar() {
        menu("Add Graphic");
        awaitScreen("canvas: ThumbnailCanvas");
        type("key SELECT");
        awaitScreen("canvas: MainScreen", "shows: Graphic: Move");
    }
}
