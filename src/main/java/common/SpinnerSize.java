package common;

/** The sizes of an OCUI spinner, in the order of their attribute values. */
public enum SpinnerSize {
    SMALL(0, 16),
    MEDIUM(1, 24),
    LARGE(2, 48);

    /** The value of the size attribute. */
    public final int mValue;
    /** The diameter in dp. */
    public final int diameterDp;

    SpinnerSize(int value, int diameterDp) {
        this.mValue = value;
        this.diameterDp = diameterDp;
    }

    /** The size of an attribute value; values out of range give LARGE. */
    public static SpinnerSize of(int value) {
        for (SpinnerSize size : values()) {
            if (size.mValue == value) {
                return size;
            }
        }
        return LARGE;
    }
}
