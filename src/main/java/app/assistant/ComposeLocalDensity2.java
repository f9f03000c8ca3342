package app.assistant;

/**
 * The {@link Density} of the composition (Compose's LocalDensity). It has no default: reading it
 * where no host provides it fails, as in Compose.
 */
public final class ComposeLocalDensity2 {
    public static final CompositionLocal LocalDensity = new CompositionLocal((kotlin.jvm.functions.Function0<Object>) () -> {
        throw new IllegalStateException("CompositionLocal LocalDensity not present");
    });

    private ComposeLocalDensity2() {
    }
}
