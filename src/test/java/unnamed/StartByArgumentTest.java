/*
 * A first parameter without "AppParam=" is taken as the picture path itself. The controller keeps
 * that path and opens the 320-wide picture.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartByArgumentTest extends PhoneTest {

    @Test
    public void thePathAloneAsTheFirstArgumentIsThePicture() throws Exception {
        picture("/a/mobile/picture/dog.jpg", 320, 240);
        start("/a/mobile/picture/dog.jpg");

        awaitScreen("shows: Rotation | None Selected", "soft keys: Function | Cancel");
        assertEquals("/a/mobile/picture/dog.jpg", EditController.fileName);
        assertEquals(320, EditController.document.getWidth());
    }
}
