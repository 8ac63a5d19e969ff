/*
 * Opens the function menu from the main canvas with the left soft key and compares the whole menu
 * screen. The right soft key, Return, then goes back to the unchanged canvas in its first mode.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FunctionMenuTest extends PhoneTest {

    @Test
    public void functionOpensTheMenuOfTheActionTableAndReturnGoesBack() throws Exception {
        startOn(640, 480);

        String menu = type("key SOFT1", "screen");

        // Nothing has been applied yet, so the menu has neither an Undo nor a Save item.
        assertEquals("panel: \nbutton: Exit\nbutton: Brightness\nbutton: Contrast\nbutton: Blur/Sharpen\nbutton: Mirror\n"
                + "button: Rotate\nbutton: Borders\nbutton: Image Style\nbutton: Crop\nbutton: Resize\nbutton: Add Graphic\n"
                + "button: Add Text\nsoft keys:  | Return\n", menu);
        type("key SOFT2");
        awaitScreen("canvas: MainScreen", "shows: Rotation | None Selected", "soft keys: Function | Cancel");
    }
}
