package app.assistant;

/** How content exits (Compose's ExitTransition). */
public final class SpecWrapperB {
    public final SpecHolder holder;

    public SpecWrapperB(SpecHolder holder) {
        this.holder = holder;
    }
}
