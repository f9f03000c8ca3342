/*
 * Shared table of colours. Each is kept as a long whose upper 32 bits hold a packed int colour and
 * whose lower 32 bits are zero. The static initialiser fills the slots in order, and several slots
 * reuse an earlier slot's value. withAlpha replaces the top byte of the packed int with a new
 * alpha and keeps its lower 24 bits.
 */
package app.assistant;

// Colors are stored packed into the upper 32 bits of a long.
public abstract class ColorPalette {
    public static final long colorSlot00;
    public static final long colorSlot01;
    public static final long colorSlot02;
    public static final long colorSlot03;
    public static final long colorSlot04;
    public static final long colorSlot05;
    public static final long colorSlot06;
    public static final long colorSlot07;
    public static final long colorSlot08;
    public static final long colorSlot09;
    public static final long colorSlot10;
    public static final long colorSlot11;
    public static final long colorSlot12;
    public static final long colorSlot13;
    public static final long colorSlot14;
    public static final long colorSlot15;
    public static final long colorSlot16;
    public static final long colorSlot17;
    public static final long colorSlot18;
    public static final long colorSlot19;
    public static final long colorSlot20;
    public static final long colorSlot21;
    public static final long colorSlot22;
    public static final long colorSlot23;
    public static final long colorSlot24;
    public static final long colorSlot25;
    public static final long colorSlot26;
    public static final long colorSlot27;
    public static final long colorSlot28;
    public static final long colorSlot29;
    public static final long colorSlot30;
    public static final long colorSlot31;

    static {
        long defaultColor = ColorValues.DEFAULT_COLOR;
        // Shifting left by 32 moves the literal's low 32 bits into the upper half and pushes out
        // its sign bits, so the lower word of every literal slot is 0.
        colorSlot00 = -12513781L << 32;
        colorSlot01 = -1L << 32;
        colorSlot02 = -5036514L << 32;
        colorSlot03 = -401700L << 32;
        colorSlot04 = -16777216L << 32;
        colorSlot05 = -14869728L << 32;
        // Slots 06, 20, 25 and 29 each copy the slot before them in this chain, so all four equal
        // slot 01. Each copy must come after the slot it reads, or a final field would be read
        // before it is assigned.
        colorSlot06 = colorSlot01;
        colorSlot07 = -13488331L << 32;
        colorSlot08 = -2172703L << 32;
        colorSlot09 = -1646359L << 32;
        colorSlot10 = -1251600L << 32;
        colorSlot11 = -791049L << 32;
        colorSlot12 = -659465L << 32;
        colorSlot13 = -527622L << 32;
        colorSlot14 = -67585L << 32;
        colorSlot15 = -11975345L << 32;
        colorSlot16 = -8817538L << 32;
        colorSlot17 = -3488560L << 32;
        colorSlot18 = -1580820L << 32;
        colorSlot19 = -14614435L << 32;
        colorSlot20 = colorSlot06;
        colorSlot21 = -10006364L << 32;
        colorSlot22 = -3097345L << 32;
        colorSlot23 = -1384961L << 32;
        colorSlot24 = -14870229L << 32;
        colorSlot25 = colorSlot20;
        colorSlot26 = -10331279L << 32;
        colorSlot27 = -1515784L << 32;
        colorSlot28 = -13561571L << 32;
        colorSlot29 = colorSlot25;
        colorSlot30 = -8564128L << 32;
        colorSlot31 = -10012L << 32;
    }

    /** The background of a surface that shows what lies under it (an unselected row): fully transparent. */
    public static final long Surface = 0L;

    /** The scrim colour of a popup that shows no scrim: fully transparent. */
    public static final long NoScrimColor = 0L;

    /** color with its alpha set to alpha (0 to 1), as Compose's Color.copy(alpha) does for an sRGB colour. */
    public static long withAlpha(float alpha, long color) {
        // The unsigned shift recovers the packed int from the upper half without sign bits.
        int argb = (int) (color >>> 32);
        // Alpha is clamped to 0..1 and scaled to 0..255: 0.5 gives Math.round(127.5) = 128, and
        // 1.7 clamps to 255.
        int a = Math.round(Math.max(0.0f, Math.min(1.0f, alpha)) * 255.0f);
        return Colors.of((a << 24) | (argb & 0xFFFFFF));
    }
}
