package app.assistant;

/** A corner rounded by size dp (Compose's DpCornerSize). */
public final class CornerSize {
    public final float size;

    public CornerSize(float size) {
        this.size = size;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CornerSize && Float.compare(((CornerSize) other).size, size) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(size);
    }

    @Override
    public String toString() {
        return "CornerSize(size = " + size + ".dp)";
    }
}
