/*
 * Covers rotation stepping: wrap-around, going back with undo, and applying.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdjustModeTest extends PhoneTest {

    @Test
    public void leftAndRightStepThroughTheOptionsAndApplyKeepsOne() throws Exception {
        startOn(320, 240);

        // LEFT from entry 0 of four steps by size - 1, so (0 + 3) % 4 = 3, 270 Degrees, and rotate
        // gets rotationValues[3], which is 3.
        type("key LEFT");
        awaitScreen("shows: Rotation | 270 Degrees", "soft keys: Function | Apply");
        assertTrue(logged("MME >> rotate(3)"));
        clearLog();
        // RIGHT gives (3 + 1) % 4 = 0, "None Selected"; the entry left was 3, not 0, so the undo
        // code is 1.
        type("key RIGHT");
        awaitScreen("shows: Rotation | None Selected", "soft keys: Function | Cancel");
        assertTrue(logged("MME >> undo(1)"));
        assertEquals(320, EditController.document.getWidth());

        type("key RIGHT");
        awaitScreen("shows: Rotation | 90 Degrees", "soft keys: Function | Apply");
        type("key SOFT2");

        awaitScreen("soft keys: Function | Save As");
        assertTrue(logged("MME >> onScreenApply()"));
        // The applied quarter turn swaps 320x240 to 240 wide.
        assertEquals(240, EditController.document.getWidth());
        assertEquals(LocaleStrings.rotationLabel, EditController.getHistory().lastElement());
    }
}
