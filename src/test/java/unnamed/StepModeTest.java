/*
 * Steps the brightness knob to its end and back, then applies the result and checks that
 * Brightness enters the history.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StepModeTest extends PhoneTest {

    @Test
    public void theKnobStepsTheBrightnessToTheEndsAndApplyKeepsIt() throws Exception {
        startOn(320, 240);
        // From Rotation, the first UP reaches Mirror and the second reaches Brightness.
        type("key UP", "key UP");
        awaitScreen("shows: Brightness");

        // Each LEFT lowers the level by 85: -85, -170, then -255.
        type("key LEFT", "key LEFT", "key LEFT");
        assertTrue(logged("MME >> setBrightness(-85)"));
        assertTrue(logged("MME >> setBrightness(-170)"));
        assertTrue(logged("MME >> setBrightness(-255)"));
        clearLog();
        // -255 is the bottom of the engine's slider range, so a fourth LEFT sends nothing.
        type("key LEFT");
        assertFalse(logged("MME >> setBrightness"));
        type("key RIGHT");
        assertTrue(logged("MME >> setBrightness(-170)"));

        // Apply bakes the pending level with onScreenApply, and the right key then reads Save As.
        type("key SOFT2");
        awaitScreen("soft keys: Function | Save As");
        assertTrue(logged("MME >> onScreenApply()"));
        assertEquals(LocaleStrings.brightnessMenu, EditController.getHistory().lastElement());
    }
}
