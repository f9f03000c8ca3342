package app.assistant;

/** How content enters (Compose's EnterTransition). */
public final class SpecWrapperA {
    public final SpecHolder holder;

    public SpecWrapperA(SpecHolder holder) {
        this.holder = holder;
    }

    /** This transition combined with next (Compose's plus): next's effects win where both have one. */
    public SpecWrapperA andThen(SpecWrapperA next) {
        return new SpecWrapperA(SpecHolderMerge.merge(holder, next.holder));
    }
}
