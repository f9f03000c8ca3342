package app.assistant;

/** Padding modifiers, in dp. */
public final class Paddings {
    private Paddings() {
    }

    public static Modifier2 paddingAll(Modifier2 modifier, float all) {
        return padding(modifier, all, all, all, all);
    }

    public static Modifier2 paddingEach(Modifier2 modifier, float start, float top, float end, float bottom) {
        return padding(modifier, start, top, end, bottom);
    }

    public static Modifier2 padding(Modifier2 modifier, float start, float top, float end, float bottom) {
        return modifier.then(new Dimensions.PaddingElement(start, top, end, bottom));
    }
}
