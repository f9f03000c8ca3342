package app.assistant;

/**
 * One success line of a tutorial step ({@link ThreeStateSpec}): its text and the icon shown with
 * it. Equal when both are equal.
 */
public final class TintSpec {
    public final AnnotatedText label;
    public final IconModel value;

    public TintSpec(AnnotatedText label, IconModel value) {
        Preconditions2.requireNonNullAt(label, 0);
        Preconditions2.requireNonNullAt(value, 1);
        this.label = label;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TintSpec)) return false;
        TintSpec that = (TintSpec) other;
        return Preconditions2.areEqual(label, that.label) && Preconditions2.areEqual(value, that.value);
    }

    @Override
    public int hashCode() {
        return label.hashCode() * 31 + value.hashCode();
    }

    @Override
    public String toString() {
        return "TintSpec(label=" + label + ", value=" + value + ")";
    }
}
