package app.assistant;

/** The small icon and spinner size: the theme's iconSizeSmall and iconStrokeSmall. */
public final class SmallIconSize extends IconSize {
    public static final SmallIconSize INSTANCE = new SmallIconSize();
    public static final SmallIconSize instance = INSTANCE;

    public SmallIconSize() {
        // Layout resource id first, then drawable resource id.
        super(2130969980, 2130969983);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof SmallIconSize;
    }

    @Override
    public int hashCode() {
        return -1684091960;
    }

    @Override
    public String toString() {
        return "Small";
    }
}
