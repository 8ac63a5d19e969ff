/*
 * With nothing changed, the right soft key is Cancel; it ends the program and closes the editor
 * session.
 */
package unnamed;

import org.junit.Test;

public class CancelExitTest extends PhoneTest {

    @Test
    public void theRightSoftKeyCancelEndsTheProgramWhenNothingChanged() throws Exception {
        startOn(320, 240);

        type("key SOFT2");

        awaitTerminated();
        awaitLog("MME >> closeSession()");
    }
}
