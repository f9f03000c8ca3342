/*
 * Two checks on whether a name is anything other than an optional underscore followed by digits.
 * They differ only in the shortest text they examine, and text below that length returns false.
 */
package app.assistant;

public abstract class NumericNames {
    // True unless the text, after an optional leading "_", is made of digits only; needs at least two characters.
    public static boolean containsNonDigitMin2(String text) {
        int length = text.length();
        boolean result = true;
        // Length 0 or 1 returns false without scanning, so "x" gives false here but true in
        // containsNonDigit.
        if (length > 1) {
            boolean empty = text.isEmpty();
            int index = 0;
            if (!empty) {
                // Only one leading underscore is stripped. "_12" gives false, while "__12" gives
                // true because the second underscore is not a digit.
                if (text.startsWith("_")) {
                    char[] chars = text.substring(1).toCharArray();
                    int count = chars.length;
                    for (; index < count; index++) {
                        // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0 to
                        // 9.
                        if (!Character.isDigit(chars[index])) {
                            // The first non-digit ends the scan with true.
                            return result;
                        }
                    }
                    return false;
                }
                char[] chars = text.substring(0).toCharArray();
                int count = chars.length;
                for (; index < count; index++) {
                    if (!Character.isDigit(chars[index])) {
                        return result;
                    }
                }
                return false;
            }
            return result;
        }
        return false;
    }

    // Same check as above, but a single character is enough.
    public static boolean containsNonDigit(String text) {
        int length = text.length();
        boolean result = true;
        // Empty text returns false. A lone "_" leaves nothing to scan, so it also returns false.
        if (length >= 1) {
            boolean empty = text.isEmpty();
            int index = 0;
            if (!empty) {
                if (text.startsWith("_")) {
                    char[] chars = text.substring(1).toCharArray();
                    int count = chars.length;
                    for (; index < count; index++) {
                        if (!Character.isDigit(chars[index])) {
                            return result;
                        }
                    }
                    return false;
                }
                char[] chars = text.substring(0).toCharArray();
                int count = chars.length;
                for (; index < count; index++) {
                    if (!Character.isDigit(chars[index])) {
                        return result;
                    }
                }
                return false;
            }
            return result;
        }
        return false;
    }
}
