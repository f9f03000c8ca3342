/*
 * Overflow mode enum with int codes 0 to 2.
 */
package app.assistant;

public enum Overflow {
    VISIBLE(0),
    HIDDEN(1),
    SCROLL(2);

    public final int mIntValue;

    Overflow(int mIntValue) {
        this.mIntValue = mIntValue;
    }

    /**
     * Maps a code back to its value; any other code, such as 3, throws an unknown-enum exception.
     */
    public static Overflow fromInt(int n) {
        switch (n) {
            case 0: {
                return VISIBLE;
            }
            case 1: {
                return HIDDEN;
            }
            case 2: {
                return SCROLL;
            }
        }
        throw StringUtils.unknownEnumException("Unknown enum value: ", n);
    }

    public int intValue() {
        return this.mIntValue;
    }
}
