/*
 * A start with AppParam opens the picture in the engine and refreshes the preview. It shows the
 * canvas in its first mode, Rotation, with nothing selected.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartOnPictureTest extends PhoneTest {

    @Test
    public void showsTheMainCanvasWithThePreviewAndTheFirstMode() throws Exception {
        startOn(640, 480);

        awaitScreen("canvas: MainScreen", "shows: Rotation | None Selected", "soft keys: Function | Cancel");
        assertTrue(logged("MME >> openImage(/a/mobile/picture/cat.jpg)"));
        assertTrue(logged("MME >> refresh()"));
    }
}
