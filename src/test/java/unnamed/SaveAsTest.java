/*
 * After an applied rotation, Save As proposes cat_2, because cat_1 is taken, and offers both
 * roots. Complete shows progress and ends the program, and the written file must be the turned
 * picture.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import org.junit.Test;

public class SaveAsTest extends PhoneTest {

    @Test
    public void saveAsWritesTheAppliedPictureUnderAFreeNameAndEnds() throws Exception {
        picture("/a/mobile/picture/cat_1.jpg", 8, 8);
        // An empty b folder is enough for microSD to appear in the storage list.
        new File(roots, "b").mkdirs();
        startOn(320, 240);
        applyRotation();

        type("key SOFT2");
        awaitScreen("panel: Save As", "text 1: cat_2", "list 1: [Phone] microSD", "soft keys: Complete | Cancel");
        type("key SOFT1");

        awaitScreen("panel: Saving file:", "label: Performing Rotation", "soft keys:  | Cancel");
        awaitTerminated();
        assertTrue(logged("MME >> saveImage(/a/mobile/picture/cat_2.jpg)"));
        BufferedImage saved = read("/a/mobile/picture/cat_2.jpg");
        // The 320x240 picture turned a quarter is 240 wide and 320 high.
        assertEquals(240, saved.getWidth());
        assertEquals(320, saved.getHeight());
    }
}
