/*
 * Checks that UP walks the adjust modes in cycle order, wraps from Image Style back to Rotation,
 * and that DOWN steps back.
 */
package unnamed;

import org.junit.Test;

public class BrowseModesTest extends PhoneTest {

    @Test
    public void upAndDownMoveThroughTheModeCycle() throws Exception {
        startOn(320, 240);

        type("key UP");
        awaitScreen("shows: Mirror | None Selected");
        type("key UP");
        awaitScreen("shows: Brightness");
        type("key UP");
        awaitScreen("shows: Contrast");
        type("key UP");
        awaitScreen("shows: Blur | Sharpen");
        type("key UP");
        awaitScreen("shows: Borders | None Selected");
        type("key UP");
        awaitScreen("shows: Image Style | None Selected");
        type("key UP");
        awaitScreen("shows: Rotation | None Selected");
        type("key DOWN");
        awaitScreen("shows: Image Style | None Selected");
    }
}
