package app.assistant;

/** RowScope/ColumnScope.weight(1f, fill) and fillMaxWidth, as the callers spell them. */
public final class FillModifier {
    private FillModifier() {
    }

    /** modifier taking all the space its row or column leaves (fill: it takes it even when smaller). */
    public static Modifier2 fill(Modifier2 modifier, boolean fill) {
        return modifier.then(new Dimensions.WeightElement(1.0F, fill));
    }

    public static Modifier2 fillMaxWidth(Modifier2 modifier, boolean unused) {
        return modifier.then(Dimensions.fillMaxWidth);
    }
}
