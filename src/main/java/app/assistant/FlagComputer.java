/*
 * Computes an int flag set from an optional base, a TextInputType and a boolean that clears bit
 * 131072.
 */
package app.assistant;

public abstract class FlagComputer {
    public static final int computeFlags(TextInputType textInputType, Integer num, boolean z) {
        int intValue = num == null ? 131073 : num.intValue();
        // Only when the low four bits equal 1 does the ordinal swap bits 32768 and 524288; a null
        // base of 131073 with ordinal 1 gives 655361, or 524289 when z is true.
        if ((intValue & 15) == 1) {
            int ordinal = textInputType.ordinal();
            if (ordinal == 1) {
                intValue = (intValue & -32769) | 524288;
            } else if (ordinal == 2) {
                intValue = (intValue | 32768) & -524289;
            }
        }
        return z ? intValue & (-131073) : intValue;
    }
}
