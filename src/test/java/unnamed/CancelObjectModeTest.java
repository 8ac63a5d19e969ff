/*
 * Cancel in an object mode drops what was not applied and restores the adjust cycle.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CancelObjectModeTest extends PhoneTest {

    @Test
    public void cancelDropsWhatIsNotAppliedAndTheCycleComesBack() throws Exception {
        startOn(640, 480);
        menu("Crop");
        awaitScreen("shows: Crop: Move");
        menu("Cancel");
        awaitScreen("shows: Rotation | None Selected", "soft keys: Function | Cancel");
        // Cancelling crop releases the crop area.
        assertTrue(logged("MME >> releaseROI()"));

        menu("Add Text");
        type("text 1 Hello", "key SOFT1");
        awaitScreen("shows: Text: Move");
        clearLog();
        menu("Cancel");

        awaitScreen("shows: Rotation | None Selected", "soft keys: Function | Cancel");
        // Cancelling a text not yet applied undoes with code 0 and empties the screen's text
        // entries.
        assertTrue(logged("MME >> undo(0)"));
        assertEquals(0, MainScreen.entries.size());
        // UP working again shows the mode cycle is back.
        type("key UP");
        awaitScreen("shows: Mirror | None Selected");
    }
}
