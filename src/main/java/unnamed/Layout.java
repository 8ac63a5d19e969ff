package unnamed;

/**
 * The button bar's layout. Slot mask bits: 1 centre, 2 down, 4 right, 8 left, 16 up. The icon
 * bits are paired with them in order, so each state has as many icon bits as slot bits; icon bit
 * b shows frame 9 - b of the strip, and the next frame is its pressed look.
 */
public class Layout {

	/**
	 * {icons, slots} for each state: 0 and 1 all five, 2 without up/down, 3 without right, 4
	 * without left, 5 and 6 as 3 and 4 without up/down.
	 */
	public static int[][] stateMasks = {
		{682, 31}, {682, 31}, {162, 13}, {650, 27}, {554, 23}, {130, 9}, {34, 5}
	};

	/** Frame offsets for the left and right icons, one for each focus. */
	public static int[] stepOffsets = {0};
}
