/*
 * With nothing changed, CLEAR ends the program.
 */
package unnamed;

import org.junit.Test;

public class ClearExitTest extends PhoneTest {

    @Test
    public void clearEndsTheProgramWhenNothingChanged() throws Exception {
        startOn(320, 240);

        type("key CLEAR");

        awaitTerminated();
    }
}
