/*
 * For a 640x480 picture, Resize offers the current size, disabled, and its halvings down to 80x60.
 * Picking a size asks for confirmation; No returns to the list and Cancel returns to the menu. Yes
 * resizes the picture in the engine, the document width follows, and the resize enters the
 * history.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nttdocomo.ui.Display;

import org.junit.Test;

public class ResizeTest extends PhoneTest {

    @Test
    public void resizeOffersTheHalvingsAndAsksBeforeResizing() throws Exception {
        startOn(640, 480);

        menu("Resize");
        String list = awaitScreen("panel: Resize");
        assertTrue(list.contains("button: 640x480 (disabled)\nbutton: 320x240\nbutton: 160x120\nbutton: 80x60\nsoft keys:  | Cancel"));
        // the buttons keep their sizes when the panel reads their labels again
        ButtonPanel panel = (ButtonPanel) Display.getCurrent();
        assertTrue(panel.hasButton("640x480") && panel.hasButton("320x240"));
        type("button 320x240");
        awaitScreen("panel: Resize the Image?", "label: New image will be 320x240.", "soft keys: Yes | No");
        type("key SOFT2");
        awaitScreen("panel: Resize", "button: 80x60");
        type("key SOFT2");
        awaitScreen("button: Crop", "soft keys:  | Return");

        // From the menu that Cancel went back to: Resize, then 320x240, then Yes.
        type("button Resize", "button 320x240", "key SOFT1");

        // Save As on the right soft key shows that the resize counts as an applied change.
        awaitScreen("canvas: MainScreen", "shows: Rotation | None Selected", "soft keys: Function | Save As");
        assertTrue(logged("MME >> resize(320, 240)"));
        assertEquals(320, EditController.document.getWidth());
        assertEquals(LocaleStrings.resizeButton, EditController.getHistory().lastElement());
    }
}
