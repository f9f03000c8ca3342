/*
 * Layout direction enum whose values carry int codes 0 to 2, with fromInt as the reverse mapping.
 */
package app.assistant;

public enum Direction {
    INHERIT(0),
    LTR(1),
    RTL(2);

    public final int mIntValue;

    Direction(int mIntValue) {
        this.mIntValue = mIntValue;
    }

    /**
     * Any code outside 0 to 2 throws an unknown-enum exception that carries the code.
     */
    public static Direction fromInt(int n) {
        switch (n) {
            case 0: {
                return INHERIT;
            }
            case 1: {
                return LTR;
            }
            case 2: {
                return RTL;
            }
        }
        throw StringUtils.unknownEnumException("Unknown enum value: ", n);
    }

    public int intValue() {
        return this.mIntValue;
    }
}
