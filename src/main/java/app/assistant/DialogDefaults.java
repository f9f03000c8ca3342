package app.assistant;

public abstract class DialogDefaults {
    /**
     * Shares the size16 instance, so it is 16 dp.
     */
    public static final Owner2 defaultDimension = DialogDimens.size16;
}
