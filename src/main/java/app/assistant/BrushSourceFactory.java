package app.assistant;

/** Vertical scrolling of a body (Compose's rememberScrollState and Modifier.verticalScroll). */
public final class BrushSourceFactory {
    private BrushSourceFactory() {
    }

    /** The scroll state of the call site, made on first composition. */
    public static BrushSource remember(Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.EMPTY) {
            remembered = new BrushSource();
            composer.updateRememberedValue(remembered);
        }
        return (BrushSource) remembered;
    }

    /** modifier, scrolled vertically by source. */
    public static Modifier2 brushModifier(BrushSource source, Modifier2 modifier) {
        return modifier.then(new ScrollElement(source));
    }

    /** The vertical scrolling of a node by its scroll state. */
    public static final class ScrollElement extends ModifierFactory {
        public final BrushSource source;

        public ScrollElement(BrushSource source) {
            this.source = source;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ScrollElement && ((ScrollElement) other).source == source;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(source);
        }
    }
}
