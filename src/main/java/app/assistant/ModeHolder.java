package app.assistant;

/** A blend mode code (Compose's BlendMode value), as BlendModeUtils.applyBlendMode reads it. */
public final class ModeHolder {
    public final int value;

    public ModeHolder(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ModeHolder && ((ModeHolder) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
