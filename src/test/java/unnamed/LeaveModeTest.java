/*
 * A change still pending in a mode is taken back with undo(1) when the mode is left. UP from
 * Mirror does this here, and so does opening the function menu.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LeaveModeTest extends PhoneTest {

    @Test
    public void leavingAModeTakesItsPendingChangeBack() throws Exception {
        startOn(320, 240);
        type("key UP", "key RIGHT");
        awaitScreen("shows: Mirror | Horizontal", "soft keys: Function | Apply");
        // flip(0) is the horizontal mirror, set at once by RIGHT in Mirror mode.
        assertTrue(logged("MME >> flip(0)"));
        clearLog();

        type("key UP");

        awaitScreen("shows: Brightness", "soft keys: Function | Cancel");
        assertTrue(logged("MME >> undo(1)"));

        type("key RIGHT");
        clearLog();
        type("key SOFT1");
        assertTrue(logged("MME >> undo(1)"));
    }
}
