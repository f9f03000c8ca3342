package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The card of the assistant's visual response: a transcription's card, or nothing. */
public final class TranscriptionCards {
    private TranscriptionCards() {
    }

    /** Slots: modifier 0x6, content 0x30; $default bit 1 marks the modifier omitted. */
    public static void transcriptionCard(Composer composer, Modifier2 modifier, CardData content, int changed, int defaults) {
        composer.startRestartGroup(-1450215311);
        Modifier2 cardModifier = (defaults & 1) != 0 ? Modifier2.Companion : modifier;
        if (content instanceof Transcription) {
            composer.startReplaceableGroup(-1450213205);
            // The modifier moves from slot 0 to the card's slot 1.
            TranscriptionCard.showTranscriptionCard(composer, cardModifier, (Transcription) content, changed << 3 & 0x70, 0);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-1450109786);
            composer.endReplaceableGroup();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                transcriptionCard((Composer) c, modifier, content, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
