/*
 * Edit Text reopens the panel filled with the selected text's values and changes the text in
 * place.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EditTextTest extends PhoneTest {

    @Test
    public void editTextFillsThePanelAndChangesTheText() throws Exception {
        startOn(640, 480);
        menu("Add Text");
        type("text 1 Hello", "choose 1 0", "choose 2 6", "key SOFT1");
        awaitScreen("shows: Text: Move");

        menu("Edit Text");
        // The panel shows what was added: Small for size 0 and Blue for colour 6.
        awaitScreen("panel: Add Text", "text 1: Hello", "list 1: [Small] Medium Large", "Purple Pink", "[Blue]");
        type("text 1 Bye", "choose 2 1", "key SOFT1");

        awaitScreen("canvas: MainScreen", "shows: Text: Move");
        // White is passed as 255, 255, 255, and the size is still 0.
        assertTrue(logged("MME >> editText(\"Bye\", 255, 255, 255, 0)"));
        assertTrue(MainScreen.getSelectedEntry().getText().equals("Bye"));
    }
}
