package app.assistant;

public abstract class TranscriptionIcon {
    /**
     * Wraps the singleton body as a composable lambda under a fixed key.
     */
    public static QuadFunction content = ComposableLambdaImpl.composableLambda(TranscriptionIconContent.INSTANCE, -562265983);
}
