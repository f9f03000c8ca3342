/*
 * Holds the header's composable, keyed around the TranscriptionHeaderContent singleton.
 */
package app.assistant;

import kotlin.jvm.functions.Function4;

public abstract class TranscriptionHeader {
    public static Function4 content = KeyedComposableLambda.create(TranscriptionHeaderContent.INSTANCE, -939827837);
}
