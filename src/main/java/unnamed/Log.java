/*
 * Prints diagnostic text to standard output, prefixed with the category name, when that category's
 * flag is nonzero.
 */
package unnamed;

/**
 * Category-filtered diagnostic logging with per-category enable flags.
 */
public final class Log {

    private static final String[] categories = {"COMMON", "UI", "MME", "FILE SYSTEM", "MEMORY", "RESPONSE"};

    private static byte[] enabled = {1, 1, 1, 1, 1, 1};

    /**
     * category indexes both arrays, so only values 0..5 are valid.
     */
    public static void log(byte category, String text) {
        if (enabled[category] != 0) {
            System.out.println(categories[category] + " >> " + text);
        }
    }
}
