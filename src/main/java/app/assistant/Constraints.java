package app.assistant;

/**
 * Layout constraints packed in a long (Compose's Constraints): minimum and maximum width and
 * height, 16 bits each (min width lowest, then max width, min height, max height). A maximum of
 * INFINITY (stored as 0xFFFF) is unbounded.
 */
public final class Constraints {
    public static final int INFINITY = Integer.MAX_VALUE;
    private static final int MASK = 0xFFFF;

    private Constraints() {
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        if (minWidth < 0 || minHeight < 0 || maxWidth < minWidth || maxHeight < minHeight) {
            throw new IllegalArgumentException("Invalid constraints: width " + minWidth + ".." + maxWidth + ", height " + minHeight + ".." + maxHeight);
        }
        return store(minWidth) | ((long) store(maxWidth) << 16) | ((long) store(minHeight) << 32) | ((long) store(maxHeight) << 48);
    }

    private static int store(int value) {
        return value >= MASK ? MASK : value;
    }

    private static int load(long constraints, int shift) {
        int value = (int) ((constraints >>> shift) & MASK);
        return value == MASK ? INFINITY : value;
    }

    public static int minWidth(long constraints) {
        return load(constraints, 0);
    }

    public static int maxWidth(long constraints) {
        return load(constraints, 16);
    }

    public static int minHeight(long constraints) {
        return load(constraints, 32);
    }

    public static int maxHeight(long constraints) {
        return load(constraints, 48);
    }

    private static int addKeepingInfinity(int value, int delta) {
        return value == INFINITY ? INFINITY : Math.max(0, value + delta);
    }

    /** The constraints grown (or, for negative amounts, shrunk) by the given pixels. */
    public static long offset(long constraints, int horizontal, int vertical) {
        int minWidth = Math.max(0, minWidth(constraints) + horizontal);
        int minHeight = Math.max(0, minHeight(constraints) + vertical);
        return create(minWidth, Math.max(minWidth, addKeepingInfinity(maxWidth(constraints), horizontal)), minHeight, Math.max(minHeight, addKeepingInfinity(maxHeight(constraints), vertical)));
    }

    /** width clamped to the constraints' width range. */
    public static int constrainWidth(long constraints, int width) {
        return Math.max(minWidth(constraints), Math.min(maxWidth(constraints), width));
    }

    /** height clamped to the constraints' height range. */
    public static int constrainHeight(long constraints, int height) {
        return Math.max(minHeight(constraints), Math.min(maxHeight(constraints), height));
    }
}
