package app.assistant;

public abstract class DialogDimens {
    /**
     * Each name carries its dp value; size1000 is far above the other spacings.
     */
    public static final Owner2 size1000 = DpFactory.dp(1000.0f);
    public static final Owner2 size36 = DpFactory.dp(36.0f);
    public static final Owner2 size24 = DpFactory.dp(24.0f);
    public static final Owner2 size20 = DpFactory.dp(20.0f);
    public static final Owner2 size16 = DpFactory.dp(16.0f);
    public static final Owner2 size12 = DpFactory.dp(12.0f);
    public static final Owner2 size8 = DpFactory.dp(8.0f);
}
