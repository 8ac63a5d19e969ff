/*
 * A mode picked from the function menu stays the only mode: UP and DOWN, which switch modes on the
 * canvas, leave Contrast in place. RIGHT then moves the knob one step.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuModeTest extends PhoneTest {

    @Test
    public void aMenuEditOpensThatOneModeOnly() throws Exception {
        startOn(320, 240);

        menu("Contrast");
        awaitScreen("canvas: MainScreen", "shows: Contrast");
        type("key UP", "key DOWN");
        awaitScreen("shows: Contrast");
        type("key RIGHT");
        assertTrue(logged("MME >> setContrast(85)"));

        menu("Image Style");
        // Image Style's first step is Black&White, which reaches the engine as effect 7.
        awaitScreen("shows: Image Style | None Selected");
        type("key RIGHT");
        awaitScreen("shows: Image Style | Black&White", "soft keys: Function | Apply");
        assertTrue(logged("MME >> setEffect(7)"));
    }
}
