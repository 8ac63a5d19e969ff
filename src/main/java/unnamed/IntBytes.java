/*
 * Returns byte 0, 1 or 2 of an int as a value from 0 to 255; for example, getByte1(0x123456) is
 * 0x34.
 */
package unnamed;

public class IntBytes {

    public static int getByte0(int value) {
        return (value & 0x00FF) >> 0;
    }

    public static int getByte1(int value) {
        return (value & 0xFF00) >> 8;
    }

    public static int getByte2(int value) {
        return (value & 0xFF0000) >> 16;
    }
}
