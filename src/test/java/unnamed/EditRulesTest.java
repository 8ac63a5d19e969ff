/*
 * Checks, without a phone, the value snapping of the step modes, the history the save dialog
 * names, and the breaking of long words.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nttdocomo.ui.Font;

import java.util.Vector;

import org.junit.Test;

/** The value rules the step modes and the save dialog rest on. */
public class EditRulesTest {

    @Test
    public void snapValueStepsASixthOfTheRangeAndSnapsToTheEnds() {
        EditController controller = EditController.getInstance();
        // From -255 to 255 a sixth of the range is 510 / 6 = 85, so code 3 steps -255 to -170 and
        // on up to 255.
        int value = -255;
        int[] up = {-170, -85, 0, 85, 170, 255};
        for (int i = 0; i < up.length; i++) {
            value = controller.snapValue(value, (byte) 3, -255, 255);
            assertEquals(up[i], value);
        }
        // 0..100 steps by 16 with a rest of 4: off an end the half rest is added, and near an end
        // the value snaps to it.
        assertEquals(18, controller.snapValue(0, (byte) 3, 0, 100));
        // 82 + 16 lands within the rest of 100, so it snaps to the end; code 2 steps down 100 to
        // 82 and 18 to 0, and code 4 leaves 50 as it is.
        assertEquals(100, controller.snapValue(82, (byte) 3, 0, 100));
        assertEquals(82, controller.snapValue(100, (byte) 2, 0, 100));
        assertEquals(0, controller.snapValue(18, (byte) 2, 0, 100));
        assertEquals(50, controller.snapValue(50, (byte) 4, 0, 100));
    }

    @Test
    public void theSaveDialogNamesTheEditAtThePercentOfTheHistory() {
        EditController.resetHistory();
        // An empty history names no edit.
        assertEquals("", EditController.getEditAtPercent((byte) 50));
        EditController.mode = 0;
        EditController.recordEdit();
        EditController.mode = 4;
        EditController.recordEdit();
        // 0 percent names the first edit and 100 the last; 101 is out of range and gives "".
        assertEquals(LocaleStrings.rotationLabel, EditController.getEditAtPercent((byte) 0));
        assertEquals(LocaleStrings.brightnessMenu, EditController.getEditAtPercent((byte) 100));
        assertEquals("", EditController.getEditAtPercent((byte) 101));
        for (int i = 0; i < 150; i++) {
            EditController.recordEdit();
        }
        // The history holds at most 100 edits and keeps the oldest; rotation stays first.
        assertEquals(100, EditController.getHistory().size());
        assertEquals(LocaleStrings.rotationLabel, EditController.getHistory().firstElement());
    }

    @Test
    public void aLongWordIsBrokenWhereItGetsTooWideAndKeepsEveryCharacter() {
        String word = "abcdefghijklmnopqrstuvwxyz0123456789abcdefghijklmnopqrstuvwxyz";
        // The word is wider than a 200 px line, so it must be split across lines.
        Vector lines = TextUtils.wrapText("Saving " + word);
        assertEquals("Saving", lines.firstElement());
        // Joining the lines gives "Saving" + word with no space, so the break drops the space and
        // loses no character.
        assertEquals("Saving" + word, String.join("", lines));
        for (int i = 0; i < lines.size(); i++) {
            assertTrue(Font.getDefaultFont().stringWidth((String) lines.elementAt(i)) <= 200);
        }
    }
}
