package app.assistant;

/** A colour space of Compose's colour longs, by the id in a colour's low six bits (0 is sRGB). */
public final class ColorSpaceId {
    public final int id;

    public ColorSpaceId(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorSpaceId && ((ColorSpaceId) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
