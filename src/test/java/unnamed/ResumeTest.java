/*
 * A resume over the main canvas redraws it through the engine's refresh. A resume over the
 * function menu keeps the menu and leaves the engine alone.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResumeTest extends PhoneTest {

    @Test
    public void resumeRefreshesTheCanvasAndKeepsAPanel() throws Exception {
        startOn(320, 240);
        // Forgets the refresh made at the start, so that only the one from the resume is counted.
        clearLog();

        type("resume");
        assertTrue(logged("MME >> refresh()"));
        awaitScreen("canvas: MainScreen", "shows: Rotation | None Selected");

        type("key SOFT1");
        clearLog();
        type("resume");
        assertTrue(type("screen").contains("button: Brightness"));
        assertFalse(logged("MME >> refresh()"));
    }
}
