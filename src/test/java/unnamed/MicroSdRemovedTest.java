/*
 * Opens a picture on the microSD root /b/ and takes the card out. A microSD Removed message must
 * follow, and the program must end.
 */
package unnamed;

import org.junit.Test;

public class MicroSdRemovedTest extends PhoneTest {

    @Test
    public void takingTheCardOutWhileEditingAPictureOnItEndsTheProgram() throws Exception {
        picture("/b/mobile/picture/cat.jpg", 320, 240);
        start("AppParam=/b/mobile/picture/cat.jpg");
        awaitScreen("soft keys: Function | Cancel");

        // The card command runs on a thread of its own, so that the test can poll the screen while
        // it runs.
        new Thread() {
            public void run() {
                type("sd out");
            }
        }.start();

        awaitScreen("panel: microSD Removed", "label: Exiting application");
        awaitTerminated();
    }
}
