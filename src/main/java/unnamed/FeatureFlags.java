package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The editing operations the editor supports, and the option groups and mode cycle built from
 * them once a picture is open.
 */
public class FeatureFlags {

	/**
	 * The operation codes asked of the editor: 0 rotate, 1 resize, 2 crop, 3 mirror, 4
	 * brightness, 5 contrast, 6 blur/sharpen, 7 black&white, 8 negative, 9 sepia, 10 solarize, 11
	 * reddish, 12 greenish, 13 bluish, 19 borders, 20 text, 21 graphic.
	 */
	public static byte[] operations = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 19, 20, 21};

	/**
	 * The option groups keyed by new Byte(mode): 0 rotation, 3 mirror, 6 blur/sharpen, 19 borders,
	 * 100 image style.
	 */
	public static Hashtable groups = new Hashtable();

	private static byte[] supported = new byte[operations.length];
	private static byte[] cycle;
	private static byte[] effectCodes;
	private static String[] effectLabels;
	private static String[] borderValues;
	private static String[] borderLabels;
	private static final int[] sharpnessValues = {-1, EditController.sharpnessMin, EditController.sharpnessMax};
	private static final byte[] rotationValues = {-1, 1, 2, 3};
	private static final byte[] mirrorValues = {-1, 0, 1};

	/**
	 * The borders are the files in this folder beside the stamps folder.
	 */
	private static final String bordersPath = "/a/mobile/system/borders/";

	/**
	 * Asks the editor which operations it supports, then builds the groups and the cycle from them.
	 */
	public static void loadFlags() {
		supported = EditController.document.getSupportedOperations(operations, operations.length);

		Vector codes = new Vector();
		codes.addElement(new Byte((byte) -1));
		for (byte code = 7; code <= 13; code++) {
			if (isFeatureEnabled(code)) {
				codes.addElement(new Byte(code));
			}
		}
		String[] styleLabels = {LocaleStrings.noneSelectedLabel, LocaleStrings.blackWhiteLabel, LocaleStrings.negativeLabel, LocaleStrings.sepiaLabel,
				LocaleStrings.solarizeLabel, LocaleStrings.reddishLabel, LocaleStrings.greenishLabel, LocaleStrings.bluishLabel};
		effectCodes = new byte[codes.size()];
		effectLabels = new String[codes.size()];
		for (int i = 0; i < effectCodes.length; i++) {
			effectCodes[i] = ((Byte) codes.elementAt(i)).byteValue();
			effectLabels[i] = styleLabels[effectCodes[i] == -1 ? 0 : effectCodes[i] - 6];
		}

		Vector borders = TextUtils.sortedStrings(StorageRoots.listDirectory(bordersPath, "*.svgz"));
		int borderCount = borders == null ? 0 : borders.size();
		borderValues = new String[borderCount + 1];
		borderLabels = new String[borderCount + 1];
		borderValues[0] = LocaleStrings.noneSelectedLabel;
		borderLabels[0] = LocaleStrings.noneSelectedLabel;
		for (int i = 0; i < borderCount; i++) {
			borderValues[i + 1] = bordersPath + borders.elementAt(i);
			borderLabels[i + 1] = StorageRoots.extractBaseName((String) borders.elementAt(i));
		}

		groups.clear();
		Vector members = new Vector();
		for (int i = 0; i < rotationValues.length; i++) {
			members.addElement(new RotationAction(i));
		}
		addGroup((byte) 0, members);
		members = new Vector();
		for (int i = 0; i < mirrorValues.length; i++) {
			members.addElement(new MirrorAction(i));
		}
		addGroup((byte) 3, members);
		members = new Vector();
		for (int i = 0; i < sharpnessValues.length; i++) {
			members.addElement(new SharpnessAction(i));
		}
		addGroup((byte) 6, members);
		members = new Vector();
		for (int i = 0; i < borderValues.length; i++) {
			members.addElement(new BorderAction(i));
		}
		addGroup((byte) 19, members);
		members = new Vector();
		for (int i = 0; i < effectCodes.length; i++) {
			members.addElement(new ImageStyleAction(i));
		}
		addGroup((byte) 100, members);

		byte[] modes = {0, 3, 4, 5, 6, 19, 100};
		Vector cycleModes = new Vector();
		for (int i = 0; i < modes.length; i++) {
			if (modes[i] == 100 ? effectCodes.length > 1 : isFeatureEnabled(modes[i])) {
				cycleModes.addElement(new Byte(modes[i]));
			}
		}
		cycle = new byte[cycleModes.size()];
		for (int i = 0; i < cycle.length; i++) {
			cycle[i] = ((Byte) cycleModes.elementAt(i)).byteValue();
		}
	}

	private static void addGroup(byte mode, Vector members) {
		groups.put(new Byte(mode), new FeatureGroup(EditController.getLabel(mode), members));
	}

	public static boolean isFeatureEnabled(byte code) {
		for (int i = 0; i < operations.length; i++) {
			if (operations[i] == code) {
				return supported[i] == 1;
			}
		}
		return false;
	}

	/**
	 * A picture under 60 px has no room for crop, resize, text and graphics.
	 */
	public static void hideOperationsNeedingRoom() {
		byte[] needRoom = {1, 2, 20, 21};
		for (int i = 0; i < operations.length; i++) {
			for (int j = 0; j < needRoom.length; j++) {
				if (operations[i] == needRoom[j]) {
					supported[i] = 0;
				}
			}
		}
	}

	/**
	 * The adjust and step modes that UP and DOWN cycle through.
	 */
	public static byte[] getCycle() {
		return cycle;
	}

	/**
	 * Every group goes back to "None Selected".
	 */
	public static void resetSelection() {
		EditController.resetAll();
	}

	/**
	 * The "None Selected" entry: the picture goes back to its applied state and nothing is pending
	 * any more.
	 */
	public static void goBack() {
		EditController.document.undo((byte) 0);
		EditController.getStatusHolder().exitOnError();
	}

	public static byte[] getEffectCodes() {
		return effectCodes;
	}

	public static String[] getEffectLabels() {
		return effectLabels;
	}

	public static int[] getSharpnessValues() {
		return sharpnessValues;
	}

	public static String[] getSharpnessLabels() {
		return new String[] {LocaleStrings.noneSelectedLabel, LocaleStrings.blurLabel, LocaleStrings.sharpenLabel};
	}

	public static String[] getBorderValues() {
		return borderValues;
	}

	public static String[] getBorderLabels() {
		return borderLabels;
	}

	public static byte[] getRotationValues() {
		return rotationValues;
	}

	public static String[] getRotationLabels() {
		return new String[] {LocaleStrings.noneSelectedLabel, TextUtils.replaceAngleBrackets(LocaleStrings.degreesPattern, "90"),
				TextUtils.replaceAngleBrackets(LocaleStrings.degreesPattern, "180"), TextUtils.replaceAngleBrackets(LocaleStrings.degreesPattern, "270")};
	}

	public static byte[] getMirrorValues() {
		return mirrorValues;
	}

	public static String[] getMirrorLabels() {
		return new String[] {LocaleStrings.noneSelectedLabel, LocaleStrings.horizontalLabel, LocaleStrings.verticalLabel};
	}
}
