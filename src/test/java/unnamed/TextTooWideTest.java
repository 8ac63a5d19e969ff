/*
 * On a 130-pixel picture, a 26-letter text in the large font is wider than the picture, so the
 * engine answers errorHappened(13). A warning must show, then the text is added again with its
 * last characters cut. One entry is kept and the program goes on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TextTooWideTest extends PhoneTest {

    @Test
    public void aTextWiderThanThePictureLosesItsLastCharactersWithAWarning() throws Exception {
        startOn(130, 130);
        menu("Add Text");
        // "choose 1 2" picks font 2, the large size, which the final addText also shows.
        type("text 1 ABCDEFGHIJKLMNOPQRSTUVWXYZ", "choose 1 2", "key SOFT1");

        awaitScreen("panel: Warning:", "label: Text exceeded image size.");
        awaitScreen("canvas: MainScreen", "shows: Text: Move", "soft keys: Function | Apply");
        assertTrue(logged("MME >> callback errorHappened(13)"));
        String text = MainScreen.getSelectedEntry().getText();
        assertTrue(text.length() < "ABCDEFGHIJKLMNOPQRSTUVWXYZ".length());
        // The cut text is added with id 0, colour 0, 0, 0 and font 2.
        assertTrue(logged("MME >> addText(0, \"" + text + "\", 0, 0, 0, 2)"));
        assertEquals(1, MainScreen.entries.size());
        assertFalse(phone.isTerminated());
    }
}
