/*
 * Holds the icon label's composable, keyed around the TranscriptionIconContent singleton.
 */
package app.assistant;

import kotlin.jvm.functions.Function4;

public abstract class TranscriptionIcon {
    public static Function4 content = KeyedComposableLambda.create(TranscriptionIconContent.INSTANCE, -562265983);
}
