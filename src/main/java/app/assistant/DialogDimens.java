/*
 * Seven shared rounded corner shapes with radii from 8 to 1000 dp, each built once when the class
 * loads and reused by callers; for example, DialogDefaults picks size16.
 */
package app.assistant;

public abstract class DialogDimens {
    public static final CornerShape size1000 = rounded(1000.0f);
    public static final CornerShape size36 = rounded(36.0f);
    public static final CornerShape size24 = rounded(24.0f);
    public static final CornerShape size20 = rounded(20.0f);
    public static final CornerShape size16 = rounded(16.0f);
    public static final CornerShape size12 = rounded(12.0f);
    public static final CornerShape size8 = rounded(8.0f);

    /** A rectangle with all four corners rounded by radius dp (RoundedCornerShape(radius.dp)). */
    private static CornerShape rounded(float radius) {
        Dp corner = new Dp(radius);
        // Dp has a single final field, so sharing one instance across the corners cannot let one
        // corner change another.
        return new CornerShape(corner, corner, corner, corner);
    }
}
