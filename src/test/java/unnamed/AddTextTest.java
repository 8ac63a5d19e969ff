/*
 * Covers the Add Text panel: an all-blank text is refused, Cancel returns to the function menu,
 * and a real text is added in the chosen size and colour, moved and applied.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AddTextTest extends PhoneTest {

    @Test
    public void aTextIsAddedInItsColourAndSizeThenMovedAndApplied() throws Exception {
        startOn(640, 480);
        menu("Add Text");
        awaitScreen("panel: Add Text", "list 1: Small [Medium] Large", "list 2: [Black] White Red", "soft keys: Complete | Cancel");
        // A text of spaces only: Complete leaves the panel open and nothing reaches the editor.
        type("text 1    ", "key SOFT1");
        awaitScreen("panel: Add Text");
        assertFalse(logged("MME >> addText"));
        type("key SOFT2");
        awaitScreen("button: Add Text", "soft keys:  | Return");

        // "choose 1 2" picks Large and "choose 2 2" picks Red; the addText log shows Red as 255,
        // 0, 0 and the size as 2.
        type("button Add Text", "text 1 Hello", "choose 1 2", "choose 2 2", "key SOFT1");

        awaitScreen("canvas: MainScreen", "shows: Text: Move", "soft keys: Function | Apply");
        assertTrue(logged("MME >> addText(0, \"Hello\", 255, 0, 0, 2)"));
        type("key RIGHT");
        assertTrue(logged("MME >> moveText(3)"));
        type("key SOFT2");
        awaitScreen("shows: Rotation | None Selected", "soft keys: Function | Save As");
        assertTrue(logged("MME >> onScreenApply()"));
    }
}
