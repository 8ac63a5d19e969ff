/*
 * The Save As storage list follows the card, dropping microSD when it goes out and adding it back
 * when it returns. The edited picture is on /a/, so the program goes on running.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class MicroSdSaveListTest extends PhoneTest {

    @Test
    public void theSaveAsStorageListFollowsTheCard() throws Exception {
        // Writing a picture under /b/ creates the b folder, and only then does the phone list the
        // microSD root.
        picture("/b/mobile/picture/other.jpg", 8, 8);
        startOn(320, 240);
        applyRotation();
        type("key SOFT2");
        awaitScreen("panel: Save As", "list 1: [Phone] microSD");

        type("sd out");
        awaitScreen("panel: Save As", "list 1: [Phone]\n");
        type("sd in");
        awaitScreen("panel: Save As", "list 1: [Phone] microSD");
        assertFalse(phone.isTerminated());
    }
}
