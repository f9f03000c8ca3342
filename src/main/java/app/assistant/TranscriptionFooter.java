package app.assistant;

public abstract class TranscriptionFooter {
    /**
     * Wraps the singleton body as a composable lambda under a fixed key.
     */
    public static QuadFunction content = ComposableLambdaImpl.composableLambda(TranscriptionFooterContent.INSTANCE, -914629119);
}
