package app.assistant;

/** Image model of a drawable resource id. The id alone decides equality and the hash. */
public final class IntModel implements ImageModel {
    public final int value;

    public IntModel(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntModel && ((IntModel) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "Int(value=" + value + ")";
    }
}
