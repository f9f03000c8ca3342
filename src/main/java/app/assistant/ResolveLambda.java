package app.assistant;

import kotlin.Unit;

/**
 * One two-argument lambda class whose kind picks the render call. The three captured objects are
 * cast differently in each case, so every constructor call must pass them in the order its kind
 * expects.
 */
public final class ResolveLambda extends FunctionBase implements BinaryAction {
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final int sizeSpec;
    public final int flags;
    public final int kind;

    public ResolveLambda(Object captured1, Object captured2, Object captured3, int size, int changed, int kind) {
        super(2);
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        // sizeSpec goes through DurationMapper.toDuration and flags pass unchanged to every render
        // call.
        this.sizeSpec = size;
        this.flags = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (kind) {
            case 5: {
                Composer composer = MiscUtils.castToTracker(object, object2);
                Modifier2 modifier = (Modifier2) captured3;
                // The indeterminate circular progress indicator: style, size and modifier.
                Props style = (Props) captured1;
                CircularProgress.drawIndeterminate(composer, modifier, (IconSizeSpec) captured2, style, DurationMapper.toDuration(sizeSpec), flags);
                break;
            }
            // Kinds 0-4, 6 and the rest restarted composables (ScopedContent, Layouter,
            // ProviderContent, PairedContent, StyledContent, ThemedContent, ScopeContent) that are
            // not in this build; nothing here constructs them.
            default:
                throw new IllegalStateException("ResolveLambda body " + kind + " is not in this build");
        }
        // Always returns Unit; the work happens only inside the render calls.
        return Unit.INSTANCE;
    }
}
