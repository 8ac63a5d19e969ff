/*
 * After an applied rotation, Undo takes it back with undo(1). The width returns to 320 and the
 * right key reads Cancel again. With no step left, the menu offers neither Undo nor Save.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UndoTest extends PhoneTest {

    @Test
    public void undoTakesBackTheLastAppliedStep() throws Exception {
        startOn(320, 240);
        applyRotation();
        // The quarter turn has swapped the sides, so the 320x240 picture is now 240 wide.
        assertEquals(240, EditController.document.getWidth());
        assertTrue(type("key SOFT1", "screen").contains("button: Undo"));
        clearLog();

        type("button Undo");

        awaitScreen("canvas: MainScreen", "soft keys: Function | Cancel");
        assertTrue(logged("MME >> undo(1)"));
        assertEquals(320, EditController.document.getWidth());
        String menu = type("key SOFT1", "screen");
        assertFalse(menu.contains("Undo"));
        assertFalse(menu.contains("Save"));
    }
}
