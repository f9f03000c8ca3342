package app.assistant;

/** How content exits (Compose's ExitTransition). */
public final class SpecWrapperB {
    public final SpecHolder holder;

    public SpecWrapperB(SpecHolder holder) {
        this.holder = holder;
    }

    /** The exit that changes nothing (Compose's ExitTransition.None). */
    public static final SpecWrapperB None = new SpecWrapperB(new SpecHolder(null, null, null, null, Preconditions2.emptyEntryMap(), false));

    /** This transition combined with next (Compose's plus): next's effects win where both have one. */
    public SpecWrapperB andThen(SpecWrapperB next) {
        return new SpecWrapperB(SpecHolderMerge.merge(holder, next.holder));
    }
}
