/*
 * An immutable value type: a non-null label plus tint specs for normal, pressed and disabled
 * states. Equality and hashing use all four fields.
 */
package app.assistant;

public final class ThreeStateSpec extends BaseValue {
    public final String label;
    public final TintSpec normal;
    public final TintSpec pressed;
    public final TintSpec disabled;

    public ThreeStateSpec(TintSpec normal, TintSpec pressed, TintSpec disabled, String label) {
        super(0);
        // Only the label is checked for null. The three tint specs are stored as given.
        Preconditions2.requireNonNullAt(label, 0);
        this.label = label;
        this.normal = normal;
        this.pressed = pressed;
        this.disabled = disabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ThreeStateSpec)) return false;
        ThreeStateSpec that = (ThreeStateSpec) other;
        // areEqual compares each field, starting with the label, and returns false at the first
        // field that differs.
        return Preconditions2.areEqual(this.label, that.label)
                && Preconditions2.areEqual(this.normal, that.normal)
                && Preconditions2.areEqual(this.pressed, that.pressed)
                && Preconditions2.areEqual(this.disabled, that.disabled);
    }

    @Override
    public int hashCode() {
        // Computes ((label hash + normal) * 31 + pressed) * 31 + disabled with int wraparound. For
        // example, hashes 1, 2, 3 and 4 give (3 * 31 + 3) * 31 + 4 = 2980.
        int result = HashUtils.hashString(label) + normal.hashCode();
        result = result * 31 + pressed.hashCode();
        result = result * 31 + disabled.hashCode();
        return result;
    }
}
