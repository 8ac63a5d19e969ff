/*
 * Sets the JVM default locale to Japanese before the start, because the phone's language is read
 * from it. The main canvas and the menu must then show the Japanese labels.
 */
package unnamed;

import java.util.Locale;

import org.junit.Test;

public class LanguageTest extends PhoneTest {

    @Test
    public void aJapaneseLocaleShowsTheJapaneseStrings() throws Exception {
        Locale.setDefault(Locale.JAPANESE);
        startOn(320, 240);

        awaitScreen("shows: \u56DE\u8EE2 | \u672A\u9078\u629E", "soft keys: \u6A5F\u80FD | \u4E2D\u6B62");
        type("key SOFT1");
        awaitScreen("button: \u7D42\u4E86", "soft keys:  | \u623B\u308B");
    }
}
