/*
 * Applies a change, so the right soft key reads Save As, then checks that the menu's Exit ends the
 * program within the wait, with no further key pressed.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class MenuExitTest extends PhoneTest {

    @Test
    public void theMenusExitEndsTheProgramEvenWithAChange() throws Exception {
        startOn(320, 240);
        type("key RIGHT");
        awaitScreen("soft keys: Function | Apply");

        type("key SOFT2");
        awaitScreen("soft keys: Function | Save As");
        assertFalse(phone.isTerminated());
        menu("Exit");

        awaitTerminated();
    }
}
