package unnamed;

import com.nttdocomo.ui.Font;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Class contains static helper methods working with Strings;
 * 
 */

public class TextUtils {

    /**
     * @param text - incomming text
     * @param valueToSustitute - value to replace the part from '<' to '>' with
     * @return - modified @param text
     */
    public static String replaceAngleBrackets(String text, String valueToSustitute) {
        // Only the first "<...>" pair is replaced, e.g. ("Save <n> files", "3") gives "Save 3
        // files". A null text returns null. Text without a pair is returned unchanged and the case
        // is logged.
        String temp = null;
        if (text != null) {
            temp = text;
            if (temp.length() != 0) {
                int start = temp.indexOf("<");
                if (start != -1) {
                    int end = temp.indexOf(">", start);
                    if (end != -1) {
                        if (end > start) {
                            temp = text.substring(0, start)
                                    + valueToSustitute + text.substring(end + 1);
                        } else {
                            Log.log((byte) 1, "simbol '>' was found before simbol '<'");
                        }
                    } else {
                        Log.log((byte) 1, "> does not found");
                    }
                } else {
                    Log.log((byte) 1, "< does not found");
                }
            } else {
                Log.log((byte) 1, "text - is empty");
            }
        } else {
            Log.log((byte) 1, "text is null");
        }
        return temp;
    }

    /**
     * Splits text into lines no wider than about 200 pixels in the default font, breaking at the
     * last space seen. The space at a break is dropped because offset skips past it; a line with
     * no space of its own breaks before the character that made it too wide. A null text throws.
     */
    public static Vector wrapText(String text) {
        boolean finished = false;
        boolean ready = false;
        int offset = 0;
        int index = 0;
        int textLength = text.length();
        int lastSpaceIndex = textLength;
        Vector result = new Vector();
        char[] textChars = text.toCharArray();
        while (!finished) {
            ready = false;
            while (!ready) {
                if (index < textLength) {
                    if (textChars[index] == ' ') {
                        lastSpaceIndex = index;
                    }
                }
                int testWidth = Font.getDefaultFont().stringWidth(text.substring(offset, index));
                // Reaching the last char ends the loop, and the rest of the text becomes the final
                // line. Empty text gives one empty line.
                if (index >= textLength - 1) {
                    finished = true;
                    ready = true;
                    result.addElement(text.substring(offset, textLength));
                } else if (testWidth > 200) {
                    ready = true;
                    boolean atSpace = lastSpaceIndex >= offset && lastSpaceIndex < textLength;
                    int end = atSpace ? lastSpaceIndex : index - 1;
                    result.addElement(text.substring(offset, end));
                    offset = atSpace ? end + 1 : end;
                    index ++;
                } else {
                    index ++;
                }
            }
        }
        return result;
    }


    /**
     * @param text - text to be wrapped
     * @return list of String (wrapped text)
     */
    public static Vector wrapLines(String text) {
        int start = 0; // start of substring in text
        int end = 0; // end of substring in text
        int index = 0;
        int textLength = text.length();
        String subString = "";
        Vector list = new Vector();
        boolean finished = false;
        boolean isWidth = false;
        while (!finished) {
            isWidth = false;
            while (!isWidth) {
                if (index < textLength) {
                    subString = text.substring(start, index);
                    int width = Font.getDefaultFont().stringWidth(subString);
                    index ++;
                    if (width >= 200) {
                        isWidth = true;
                        // end is taken after the increment, so the line also holds the char that
                        // was not measured.
                        end = index;
                    }
                    if (index == textLength) { // text is ended
                        finished = true;
                        isWidth = true;
                        end = index;
                    }
                } else { // empty text
                    finished = true;
                    isWidth = true;
                    end = index;
                }
            }
            subString = text.substring(start, end);
            list.addElement(subString);
            start = index;
            index = start;
        }
        return list;
    }


    /**
     * create a unique file name based on the old one; evolving a number after
     * the "_" symbol (added or incremented); new file name is up to 29 symbols
     * length
     * 
     * @param oldName - old file name (can be NULL, empty "" string)
     * @param fileExt - file extension (including ".")
     * @return - the new file name ("newName" if oldName is NULL or empty)
     */
    public static String uniqueFileName(String oldName, String fileExt) {
        // Examples: "photo" gives "photo_1". "photo_009" gives "photo_010", keeping the digit
        // width. "photo_abc" and "photo_0" parse as 0, so they are treated as unnumbered and give
        // "photo_abc_1" and "photo_0_1".
        String fileName = "newName";
        String rightDigitsTemplate = null;
        String rightDigits;
        int fileCounter = 0;
        if (oldName != null && oldName.length() != 0) {
            String oldNameShrinked = StorageRoots.extractBaseName(oldName);
            int numberSignIndex = oldNameShrinked.lastIndexOf('_');
            if (numberSignIndex != -1) {
                rightDigitsTemplate = oldNameShrinked.substring(numberSignIndex + 1);
                fileCounter = parseIntOrZero(rightDigitsTemplate);
                if (fileCounter == 0) {
                    rightDigitsTemplate = null;
                }
            }
            do {
                fileCounter ++;
                rightDigits = String.valueOf(fileCounter);
                if (rightDigitsTemplate == null) {
                    fileName = truncateWithSuffix(oldNameShrinked, rightDigits);
                } else {
                    // The counter is zero-padded to the old digit count but never cut, so "_99"
                    // becomes "_100".
                    int digitLaps = rightDigitsTemplate.length() - rightDigits.length();
                    if (digitLaps > 0) {
                        for (int k = 0; k < digitLaps; k++) {
                            rightDigits = "0"+ rightDigits;
                        }
                    }
                    if (numberSignIndex != -1) {
                        fileName = oldNameShrinked.substring(0, numberSignIndex);
                    }
                    fileName = truncateWithSuffix(fileName, rightDigits);
                }
            } while (StorageRoots.fileExists(
                    StorageRoots.findRootSegment(oldName) + StorageRoots.findDirectoryPath(oldName) +
                    fileName + fileExt));
        } else
            Log.log((byte) 0, "Current file name is empty or null");
        return fileName;
    }


    /**
     * Does the string passed contain invalid chars, used for new file names;
     * 
     * @param string - string passed (aFileName with no extension)
     * @return true if the string contains invalid chars, otherwise false;
     */
    public static boolean hasInvalidChars(String string) {
        // Null or empty names return false. Names starting with "~" or "." are also rejected.
        String[] invalidChars = {"/", "\\", "\"", "*", "<", ">", ":", "?", "|", "\n"};
        String[] invalidStartChars = {"~", "."};
        boolean hasInvalid = false;
        if (string != null && string.length() > 0) {
            for (int i = 0; i < invalidChars.length; i++) {
                if (string.indexOf(invalidChars[i]) != -1) {
                    hasInvalid = true;
                    break;
                }
            }
            String currentString = string.substring(0, 1);
            for (int i = 0; i < invalidStartChars.length; i++) {
                if (currentString.equals(invalidStartChars[i])) {
                    hasInvalid = true;
                    break;
                }
            }
        }
        return hasInvalid;
    }


    /**
     * strip preceding and trailing whitespaces (space chars) from the string
     * passed; keep all others chars;
     */
    public static String trimSpaces(String str) {
        // Only ' ' chars are stripped, not tabs or newlines. Null or empty input gives null, but
        // an all-space string gives "".
        String newStr = null;
        if (str != null && str.length() > 0) {
            newStr = new String(str);
            while (newStr.startsWith(" "))
                newStr = newStr.substring(1, newStr.length());
            while (newStr.endsWith(" "))
                newStr = newStr.substring(0, newStr.length() - 1);
        }
        return newStr;
    }


    /**
     * whether the non-empty string passed consists of spaces only
     * (false for null or empty strings);
     */
    public static boolean isBlank(String str) {
        // True only for a non-empty string of spaces.
        boolean blank = false;
        if (str == null) {
            blank = false;
        } else if (str.length() == 0) {
            blank = false;
        } else {
            while (str.length() > 0 && str.startsWith(" ")) {
                str = str.substring(1, str.length());
            }
            if (str.length() == 0) blank = true;
        }
        return blank;
    }


    /**
     * aName is cut to at most 29 - aTail.length() - 1 chars, then '_' and
     * aTail are appended
     */
    private static String truncateWithSuffix(String aName, String aTail) {
        // For example, tail "12" lets the name keep at most 26 chars, so the result is at most 29
        // chars.
        int maxLenAfterCut = 29 - aTail.length() - 1;
        StringBuffer sb = new StringBuffer(aName);
        while (sb.length() > maxLenAfterCut) {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append('_');
        sb.append(aTail);
        return sb.toString();
    }


    /**
     * (String)aStr -- converted to int (or zero if it can't be), return this int;
     */
    private static int parseIntOrZero(String aStr) {
        // An input of "0" also yields zero, so callers cannot tell it from text that failed to
        // parse.
        int intFromStr;
        try {
            intFromStr = Integer.parseInt(aStr);
        } catch (NumberFormatException e) {
            intFromStr = 0;
        }
        return intFromStr;
    }

    /**
     * @return Vector of the Strings sorted by name (null if argument is null)
     */
    public static Vector sortedStrings(Enumeration items) {
        // Insertion sort by String.compareTo, which is case-sensitive and follows char code order.
        // A new item goes before the first strictly greater one, so equal items keep their input
        // order. Items that are not Strings throw ClassCastException.
        Vector sortedStrings = new Vector();
        if (items == null) // enumeration is null- exit
            return null;

        boolean done = false, check;
        while (!done) {  // any items left?
            done = !items.hasMoreElements();
            if (!done) {
                String currentItemStr = (String)items.nextElement();
                String tmp;
                String virgin = currentItemStr;
                int size = sortedStrings.size();
                if (size <= 0) {  // it will be a first item in a list, just add it, check only next item
                    sortedStrings.addElement(virgin);
                    continue;
                }
                else {
                    // find the first item of the already formed list that the current one sorts before
                    check = false;
                    int n = 0;
                    while (!check && n < size) {
                        tmp = (String)sortedStrings.elementAt(n);
                        int result = virgin.compareTo(tmp);
                        if (result < 0) {
                            // we found the place for an item, insert it in front of it
                            // and copy all items to the new list
                            Vector newList = new Vector(size);
                            for (int k = 0; k < size; k++) {
                                if (n == k) {
                                    newList.addElement(virgin);
                                }
                                //copy all other old
                                newList.addElement(sortedStrings.elementAt(k));
                            }
                            sortedStrings = newList; // list is updated, point to the new one
                            check = true;
                        }
                        n++;
                    }
                    // No item in the list sorts after this one, so it is appended.
                    if (!check) { // we inspected all the items, those all are before current one- just add it to the end
                        sortedStrings.addElement(virgin);
                    }
                }
            }
        }
        return sortedStrings;
    }

}
