/*
 * Cancelling during a save reloads the original picture and editing goes on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class CancelSavingTest extends PhoneTest {

    @Test
    public void cancelWhileSavingReloadsThePictureAndEditingGoesOn() throws Exception {
        startOn(320, 240);
        applyRotation();
        // Save As, then Complete with the proposed name, starts the save.
        type("key SOFT2", "key SOFT1");
        awaitScreen("panel: Saving file:");
        clearLog();

        type("key SOFT2");

        awaitLog("MME >> openImage(/a/mobile/picture/cat.jpg)");
        awaitScreen("canvas: MainScreen", "shows: Rotation | None Selected");
        assertTrue(logged("MME >> cancel()"));
        assertFalse(phone.isTerminated());
        // No numbered copy is written, and the width is back to 320, so the rotation is gone.
        assertFalse(new File(roots, "a/mobile/picture/cat_1.jpg").exists());
        assertEquals(320, EditController.document.getWidth());
        type("key UP");
        awaitScreen("shows: Mirror | None Selected");
    }
}
