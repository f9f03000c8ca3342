/*
 * Holds the footer's composable, keyed around the TranscriptionFooterContent singleton.
 */
package app.assistant;

import kotlin.jvm.functions.Function4;

public abstract class TranscriptionFooter {
    public static Function4 content = KeyedComposableLambda.create(TranscriptionFooterContent.INSTANCE, -914629119);
}
