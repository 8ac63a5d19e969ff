/*
 * Save asks before writing over the opened picture. No goes on to Save As with the free name
 * cat_1, and Cancel there goes back without saving. Yes writes over cat.jpg and ends the program.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class SaveTest extends PhoneTest {

    @Test
    public void saveAsksThenWritesOverTheOpenedPicture() throws Exception {
        startOn(320, 240);
        applyRotation();

        menu("Save");
        awaitScreen("panel: Save over original?", "soft keys: Yes | No");
        type("key SOFT2");
        awaitScreen("panel: Save As", "text 1: cat_1");
        type("key SOFT2");
        awaitScreen("canvas: MainScreen");
        assertFalse(logged("MME >> saveImage"));

        menu("Save");
        awaitScreen("panel: Save over original?");
        type("key SOFT1");

        awaitTerminated();
        // A width of 240 shows that the rotated picture replaced the 320-wide original.
        assertEquals(240, read("/a/mobile/picture/cat.jpg").getWidth());
    }
}
