package app.assistant;

/** What the content of a row can do with its modifiers (Compose's RowScope): weigh and align them. */
public final class RowScopeInstance {
    public static final RowScopeInstance INSTANCE = new RowScopeInstance();

    private RowScopeInstance() {
    }

    /** modifier taking weight of the space the row leaves after its other children. */
    public Modifier2 weight(Modifier2 modifier, float weight, boolean fill) {
        if (!(weight > 0.0F)) {
            throw new IllegalArgumentException("invalid weight " + weight + "; must be greater than zero");
        }
        return modifier.then(new Dimensions.WeightElement(weight, fill));
    }

    /** modifier placed across the row by alignment. */
    public Modifier2 align(Modifier2 modifier, Object alignment) {
        return Dimensions.alignTo(MeasurePolicy.alignment(alignment, true), modifier);
    }
}
