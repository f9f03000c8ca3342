package app.assistant;

/** A text size as TextView.setTextSize takes it: a TypedValue.COMPLEX_UNIT_* unit and the size in it. */
public final class TextUnitValue {
    public final int unit;
    public final float size;

    public TextUnitValue(int unit, float size) {
        this.unit = unit;
        this.size = size;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextUnitValue && ((TextUnitValue) other).unit == unit
                && Float.compare(((TextUnitValue) other).size, size) == 0;
    }

    @Override
    public int hashCode() {
        return unit * 31 + Float.hashCode(size);
    }
}
