package app.assistant;

/**
 * The saved-state providers that SavedStateOwnerWrapper registers, by kind. Kind 36: the wrapper's
 * own SavedStateRegistry, saved as a Bundle (the registry is made first if nothing asked for it).
 */
public final class SavedStateLambda extends FunctionBase implements FloatSupplier {
    public final Object target;
    public final int kind;

    private SavedStateLambda(Object target, int kind) {
        super(0);
        this.target = target;
        this.kind = kind;
    }

    public static SavedStateLambda create(Object target, int kind) {
        if (kind != 36) {
            throw new IllegalArgumentException("Unknown saved-state provider kind " + kind);
        }
        return new SavedStateLambda(target, kind);
    }

    @Override
    public Object invoke() {
        SavedStateOwnerWrapper owner = (SavedStateOwnerWrapper) target;
        owner.getSavedStateRegistry();
        return owner.registryHolder.save();
    }
}
