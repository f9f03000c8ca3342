/*
 * Display mode enum with FLEX as 0 and NONE as 1; fromInt maps a code back and throws for any
 * other code.
 */
package app.assistant;

public enum FlexDisplay {
    FLEX(0),
    NONE(1);

    public final int mIntValue;

    FlexDisplay(int mIntValue) {
        this.mIntValue = mIntValue;
    }

    public static FlexDisplay fromInt(int n) {
        switch (n) {
            case 0: {
                return FLEX;
            }
            case 1: {
                return NONE;
            }
        }
        throw StringUtils.unknownEnumException("Unknown enum value: ", n);
    }

    public int intValue() {
        return this.mIntValue;
    }
}
