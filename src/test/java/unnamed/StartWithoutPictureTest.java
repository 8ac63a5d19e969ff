/*
 * With no parameters, the program has already ended when start returns, and no picture is ever
 * opened.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartWithoutPictureTest extends PhoneTest {

    @Test
    public void noPictureNameEndsTheProgramAtOnce() {
        start();

        assertTrue(phone.isTerminated());
        assertFalse(logged("MME >> openImage"));
    }
}
