package app.assistant;

public abstract class TranscriptionHeader {
    /**
     * Wraps the singleton body as a composable lambda under a fixed key.
     */
    public static QuadFunction content = ComposableLambdaImpl.composableLambda(TranscriptionHeaderContent.INSTANCE, -939827837);
}
