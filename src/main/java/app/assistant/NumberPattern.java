package app.assistant;

import java.util.regex.Pattern;

/**
 * The text that Double.valueOf and Float.parseFloat accept (their documented grammar: optional
 * sign and blanks, NaN, Infinity, decimal and hexadecimal forms with an optional exponent and an
 * optional f/F/d/D suffix). A match is checked first so that any other text gives no number
 * instead of a NumberFormatException.
 */
public final class NumberPattern {
    public static final NumberPattern INSTANCE = new NumberPattern();

    public final Pattern nativePattern;

    private NumberPattern() {
        String digits = "(\\p{Digit}+)";
        String hexDigits = "(\\p{XDigit}+)";
        String exp = "[eE][+-]?" + digits;
        String hexString = "(0[xX]" + hexDigits + "(\\.)?)|(0[xX]" + hexDigits + "?(\\.)" + hexDigits + ")";
        String number = "(" + digits + "(\\.)?(" + digits + "?)(" + exp + ")?)|(\\.(" + digits + ")(" + exp + ")?)|"
                + "((" + hexString + ")[pP][+-]?" + digits + ")";
        nativePattern = Pattern.compile("[\\x00-\\x20]*[+-]?(NaN|Infinity|((" + number + ")[fFdD]?))[\\x00-\\x20]*");
    }
}
