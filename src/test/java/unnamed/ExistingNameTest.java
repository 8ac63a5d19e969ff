/*
 * Saving under the name of an existing picture asks first: No returns to the name panel, and Yes
 * writes over the file.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class ExistingNameTest extends PhoneTest {

    @Test
    public void anExistingNameAsksBeforeWritingOverIt() throws Exception {
        picture("/a/mobile/picture/dog.jpg", 8, 8);
        startOn(320, 240);
        applyRotation();
        type("key SOFT2", "text 1 dog", "key SOFT1");
        awaitScreen("panel: Save over original?", "soft keys: Yes | No");

        type("key SOFT2");
        // No goes back with the proposed name, cat_1, and saves nothing.
        awaitScreen("panel: Save As", "text 1: cat_1");
        assertFalse(logged("MME >> saveImage"));
        type("text 1 dog", "key SOFT1");
        awaitScreen("panel: Save over original?");
        type("key SOFT1");

        awaitTerminated();
        // dog.jpg now holds the rotated picture, 240 wide.
        assertEquals(240, read("/a/mobile/picture/dog.jpg").getWidth());
    }
}
