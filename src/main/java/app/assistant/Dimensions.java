package app.assistant;

import java.util.Objects;

/**
 * Size, fill, padding, weight and alignment modifiers of a layout node (Compose's SizeKt,
 * PaddingKt and the row/column/box scope modifiers). Sizes are in dp; NaN leaves a bound unset.
 */
public final class Dimensions {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;
    public static final int BOTH = 2;

    /** fillMaxWidth(). */
    public static final FillElement fillMaxWidth = new FillElement(HORIZONTAL, 1.0f);
    public static final FillElement FillMaxWidth = fillMaxWidth;
    public static final FillElement Fill = fillMaxWidth;
    /** fillMaxHeight(). */
    public static final FillElement centerAlignment = new FillElement(VERTICAL, 1.0f);
    public static final FillElement Center = centerAlignment;
    public static final FillElement alignment = centerAlignment;
    /** fillMaxSize(). */
    public static final FillElement fillMaxSize = new FillElement(BOTH, 1.0f);
    public static final FillElement FillAll = fillMaxSize;
    /** wrapContentWidth(Alignment.CenterHorizontally). */
    public static final WrapElement wrapContentWidthCenter = new WrapElement(HORIZONTAL, new AlignmentOptions(0.0f, false), false);
    /** wrapContentWidth(Alignment.Start). */
    public static final WrapElement wrapContentWidthStart = new WrapElement(HORIZONTAL, new AlignmentOptions(-1.0f, false), false);
    /** wrapContentSize(Alignment.Center). */
    public static final WrapElement wrapSize = new WrapElement(BOTH, null, false);

    private Dimensions() {
    }

    /** modifier with width and height of size dp. */
    public static Modifier2 size(Modifier2 modifier, float size) {
        return modifier.then(new SizeElement(size, size, size, size, true));
    }

    /** Same as {@link #size}. */
    public static Modifier2 sized(Modifier2 modifier, float size) {
        return size(modifier, size);
    }

    /** Same as {@link #size}. */
    public static Modifier2 withSize(Modifier2 modifier, float size) {
        return size(modifier, size);
    }

    /** Same as {@link #size}. */
    public static Modifier2 packBits(Modifier2 modifier, float size) {
        return size(modifier, size);
    }

    /** modifier with a width of width dp. */
    public static Modifier2 width(Modifier2 modifier, float width) {
        return modifier.then(new SizeElement(width, Float.NaN, width, Float.NaN, true));
    }

    /** modifier with a height of height dp. */
    public static Modifier2 height(Modifier2 modifier, float height) {
        return modifier.then(new SizeElement(Float.NaN, height, Float.NaN, height, true));
    }

    /** Same as {@link #height}. */
    public static Modifier2 heightOf(Modifier2 modifier, float height) {
        return height(modifier, height);
    }

    /** modifier whose width stays between min and max dp (widthIn). */
    public static Modifier2 widthOf(Modifier2 modifier, float min, float max) {
        return modifier.then(new SizeElement(min, Float.NaN, max, Float.NaN, true));
    }

    /** Same as {@link #widthOf}. */
    public static Modifier2 withSizeRange(Modifier2 modifier, float min, float max) {
        return widthOf(modifier, min, max);
    }

    /** modifier with padding dp on every side. */
    public static Modifier2 padding(Modifier2 modifier, float padding) {
        return modifier.then(new PaddingElement(padding, padding, padding, padding));
    }

    /** modifier taking weight of the space a row or column leaves after its other children. */
    public static Modifier2 weight(Modifier2 modifier, float weight) {
        if (!(weight > 0.0f)) {
            throw new IllegalArgumentException("invalid weight " + weight + "; must be greater than zero");
        }
        return modifier.then(new WeightElement(weight, true));
    }

    /** modifier placed by alignment inside its box parent (BoxScope.align). */
    public static Modifier2 alignTo(Object alignment, Modifier2 modifier) {
        return modifier.then(new AlignElement(alignment));
    }

    /** modifier measured at its own size and placed in the space given as alignment says. */
    public static Modifier2 fillSize(Object alignment, Modifier2 modifier) {
        return modifier.then(new WrapElement(BOTH, alignment, false));
    }

    /** Fixed or bounded size, in dp (NaN leaves a bound unset). */
    public static final class SizeElement extends ModifierFactory {
        public final float minWidth;
        public final float minHeight;
        public final float maxWidth;
        public final float maxHeight;
        /** Whether the parent's constraints still bound the size. */
        public final boolean enforceIncoming;

        public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming) {
            this.minWidth = minWidth;
            this.minHeight = minHeight;
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
            this.enforceIncoming = enforceIncoming;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof SizeElement)) {
                return false;
            }
            SizeElement that = (SizeElement) other;
            return Float.compare(minWidth, that.minWidth) == 0 && Float.compare(minHeight, that.minHeight) == 0
                    && Float.compare(maxWidth, that.maxWidth) == 0 && Float.compare(maxHeight, that.maxHeight) == 0
                    && enforceIncoming == that.enforceIncoming;
        }

        @Override
        public int hashCode() {
            return Objects.hash(minWidth, minHeight, maxWidth, maxHeight, enforceIncoming);
        }

        @Override
        public String toString() {
            return "SizeElement(" + minWidth + ".." + maxWidth + " x " + minHeight + ".." + maxHeight + ")";
        }
    }

    /** Takes fraction of the parent's maximum width, height or both. */
    public static final class FillElement extends ModifierFactory {
        public final int direction;
        public final float fraction;

        public FillElement(int direction, float fraction) {
            this.direction = direction;
            this.fraction = fraction;
        }

        public boolean fillsWidth() {
            return direction != VERTICAL;
        }

        public boolean fillsHeight() {
            return direction != HORIZONTAL;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof FillElement && direction == ((FillElement) other).direction
                    && Float.compare(fraction, ((FillElement) other).fraction) == 0;
        }

        @Override
        public int hashCode() {
            return direction * 31 + Float.hashCode(fraction);
        }

        @Override
        public String toString() {
            return "FillElement(direction=" + direction + ", fraction=" + fraction + ")";
        }
    }

    /** Space around the content, in dp. */
    public static final class PaddingElement extends ModifierFactory {
        public final float start;
        public final float top;
        public final float end;
        public final float bottom;

        public PaddingElement(float start, float top, float end, float bottom) {
            if (start < 0 || top < 0 || end < 0 || bottom < 0) {
                throw new IllegalArgumentException("Padding must be non-negative");
            }
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof PaddingElement)) {
                return false;
            }
            PaddingElement that = (PaddingElement) other;
            return Float.compare(start, that.start) == 0 && Float.compare(top, that.top) == 0
                    && Float.compare(end, that.end) == 0 && Float.compare(bottom, that.bottom) == 0;
        }

        @Override
        public int hashCode() {
            return Objects.hash(start, top, end, bottom);
        }

        @Override
        public String toString() {
            return "PaddingElement(" + start + ", " + top + ", " + end + ", " + bottom + ")";
        }
    }

    /** A share of the space a row or column leaves; fill makes the child take all of it. */
    public static final class WeightElement extends ModifierFactory {
        public final float weight;
        public final boolean fill;

        public WeightElement(float weight, boolean fill) {
            this.weight = weight;
            this.fill = fill;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof WeightElement && Float.compare(weight, ((WeightElement) other).weight) == 0
                    && fill == ((WeightElement) other).fill;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(weight) * 31 + Boolean.hashCode(fill);
        }

        @Override
        public String toString() {
            return "WeightElement(weight=" + weight + ", fill=" + fill + ")";
        }
    }

    /** Measures the content at its wanted size and aligns it in the space it is given. */
    public static final class WrapElement extends ModifierFactory {
        public final int direction;
        /** An {@link AlignmentOptions}, another alignment, or null for the centre. */
        public final Object alignment;
        public final boolean unbounded;

        public WrapElement(int direction, Object alignment, boolean unbounded) {
            this.direction = direction;
            this.alignment = alignment;
            this.unbounded = unbounded;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof WrapElement)) {
                return false;
            }
            WrapElement that = (WrapElement) other;
            return direction == that.direction && unbounded == that.unbounded && Objects.equals(alignment, that.alignment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(direction, alignment, unbounded);
        }

        @Override
        public String toString() {
            return "WrapElement(direction=" + direction + ", alignment=" + alignment + ")";
        }
    }

    /** Where the child sits inside its box parent. */
    public static final class AlignElement extends ModifierFactory {
        public final Object alignment;

        public AlignElement(Object alignment) {
            this.alignment = alignment;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof AlignElement && Objects.equals(alignment, ((AlignElement) other).alignment);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(alignment);
        }

        @Override
        public String toString() {
            return "AlignElement(" + alignment + ")";
        }
    }

    /** modifier whose height stays between min and max dp (heightIn). */
    public static Modifier2 heightIn(Modifier2 modifier, float min, float max) {
        return modifier.then(new SizeElement(Float.NaN, min, Float.NaN, max, true));
    }
}
