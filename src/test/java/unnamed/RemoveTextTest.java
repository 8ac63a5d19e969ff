/*
 * Adds text One, then text Two, from the Add Text panel. Remove Text is disabled while there is
 * one text. With two, Switch Focus lists each text, the focused one disabled. Focusing One sends
 * setFocusOverlay(2, 0), kind 2 being a text and 0 its id. Removing it leaves Two selected, and
 * the test removes that last entry itself from the static list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RemoveTextTest extends PhoneTest {

    @Test
    public void removeAndSwitchFocusNeedTwoTexts() throws Exception {
        startOn(640, 480);
        menu("Add Text");
        type("text 1 One", "key SOFT1");
        awaitScreen("shows: Text: Move");
        assertTrue(type("key SOFT1", "screen").contains("button: Remove Text (disabled)"));

        // The menu is still open from the screen check, so Add Text is pressed directly.
        type("button Add Text", "text 1 Two", "key SOFT1");
        awaitScreen("shows: Text: Move");
        String menu = type("key SOFT1", "screen");
        assertTrue(menu.contains("button: Remove Text\n"));
        assertTrue(menu.contains("label: Switch Focus\nbutton: Text One\nbutton: Text Two (disabled)\n"));
        type("button Text One");
        awaitScreen("canvas: MainScreen", "shows: Text: Move");
        // Kind 2 is a text, and One, the first text added, has id 0.
        assertTrue(logged("MME >> setFocusOverlay(2, 0)"));

        menu("Remove Text");

        awaitScreen("canvas: MainScreen", "shows: Text: Move");
        assertTrue(logged("MME >> removeText()"));
        assertEquals(1, MainScreen.entries.size());
        assertEquals("Two", MainScreen.getSelectedEntry().getText());
        MainScreen.removeSelectedEntry();
        assertEquals(0, MainScreen.entries.size());
    }
}
