package app.assistant;

/** How content enters (Compose's EnterTransition). */
public final class SpecWrapperA {
    public final SpecHolder holder;

    public SpecWrapperA(SpecHolder holder) {
        this.holder = holder;
    }
}
