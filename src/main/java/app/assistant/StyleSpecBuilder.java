package app.assistant;

/** Builds a style: transforms replace spec, which starts as the style it was seeded with. */
public final class StyleSpecBuilder {
    public StyleSpec spec;

    public StyleSpecBuilder(StyleSpec spec) {
        this.spec = spec;
    }
}
