/*
 * Types a name with a slash into Save As after an applied rotation. Invalid Name appears, and
 * Return gives back the panel with the typed text kept. Complete with that name, or with an empty
 * name, stays on Save As, and no save ever reaches the engine.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class InvalidNameTest extends PhoneTest {

    @Test
    public void aNameFilesCannotHaveShowsHelpAndSavesNothing() throws Exception {
        startOn(320, 240);
        applyRotation();
        type("key SOFT2");
        awaitScreen("panel: Save As");

        type("text 1 a/b");
        awaitScreen("panel: Invalid Name", "soft keys:  | Return");
        type("key SOFT2");
        awaitScreen("panel: Save As", "text 1: a/b");
        type("key SOFT1");
        awaitScreen("panel: Save As");
        type("text 1 ", "key SOFT1");
        awaitScreen("panel: Save As");

        assertFalse(logged("MME >> saveImage"));
    }
}
