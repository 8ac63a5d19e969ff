package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.motorola.io.file.FileConnection;

import org.junit.Test;

/** The naming rules that Save As rests on. */
public class FileNameRulesTest extends PhoneTest {

    @Test
    public void uniqueFileNameCountsOnPastTheNamesTaken() throws Exception {
        FileConnection.register();
        StorageRoots.setCurrentRoot("/a/");
        picture("/a/mobile/picture/photo_009.jpg", 8, 8);
        picture("/a/mobile/picture/photo_010.jpg", 8, 8);
        picture("/a/mobile/picture/cat_1.jpg", 8, 8);

        // With photo_009 and photo_010 taken, the next free name is photo_011, with the width of
        // the number kept.
        assertEquals("photo_011", TextUtils.uniqueFileName("/a/mobile/picture/photo_009.jpg", ".jpg"));
        // A name with no number counts from _1, and cat_1 is taken, so the expected result is
        // cat_2.
        assertEquals("cat_2", TextUtils.uniqueFileName("/a/mobile/picture/cat.jpg", ".jpg"));
        // "abc" after the underscore is not a number, so it stays part of the name and _1 is
        // added.
        assertEquals("cat_abc_1", TextUtils.uniqueFileName("/a/mobile/picture/cat_abc.jpg", ".jpg"));
        assertEquals("newName", TextUtils.uniqueFileName("", ".jpg"));
        // The base name alone has 30 characters, but the result is expected to be held to 29.
        assertEquals(29, TextUtils.uniqueFileName("/a/mobile/picture/abcdefghijklmnopqrstuvwxyz0123.jpg", ".jpg").length());
    }

    @Test
    public void namesAreCheckedAndTrimmed() {
        assertTrue(TextUtils.hasInvalidChars("a/b"));
        assertTrue(TextUtils.hasInvalidChars("what?"));
        assertTrue(TextUtils.hasInvalidChars(".hidden"));
        assertTrue(TextUtils.hasInvalidChars("~home"));
        assertFalse(TextUtils.hasInvalidChars("cat 2"));
        // An empty name is not reported here; isBlank and trimSpaces deal with empty input.
        assertFalse(TextUtils.hasInvalidChars(""));
        assertEquals("cat 2", TextUtils.trimSpaces("  cat 2 "));
        // Trimming gives null, not "", when nothing is left.
        assertNull(TextUtils.trimSpaces(""));
        assertTrue(TextUtils.isBlank("   "));
        assertFalse(TextUtils.isBlank(" a "));
        // isBlank needs at least one character, so "" is not blank.
        assertFalse(TextUtils.isBlank(""));
    }

    @Test
    public void theRootOfAPathIsItsFirstThreeCharacterSegment() {
        assertEquals("/b/", StorageRoots.findRootSegment("/b/mobile/picture/cat.jpg"));
        assertEquals("/a/", StorageRoots.findRootSegment("file:///a/cat.jpg"));
        // A first segment longer than three characters is no root, and /a/ is expected instead.
        assertEquals("/a/", StorageRoots.findRootSegment("/sdcard/cat.jpg"));
        assertEquals("file://", StorageRoots.findProtocolPrefix("file:///a/cat.jpg"));
        assertEquals("cat", StorageRoots.extractBaseName("/a/mobile/picture/cat.jpg"));
        assertEquals("cat", StorageRoots.extractBaseName("/a/mobile/picture/cat"));
        // The dot in the folder name "pic.d" must not be taken for an extension.
        assertEquals("cat", StorageRoots.extractBaseName("/a/mobile/pic.d/cat"));
    }
}
