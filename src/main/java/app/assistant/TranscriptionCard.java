/*
 * Draws a transcription as a box holding a single text, tagged for tests by speaker type, and
 * stores a restart block. After computing dirty bits for the transcription and the modifier, it
 * either skips or, for non-empty text, sets up a box node and its text. Both paths set lambdaKind
 * and build one DispatchLambda after the labelled block, 7 when the text is empty and 8 otherwise.
 * A null or empty text ends the group without emitting anything.
 */
package app.assistant;

import com.lorletix.assistant.R;


public abstract class TranscriptionCard {
    public static final void showTranscriptionCard(Composer composer, Modifier2 modifier2, Transcription transcription, int $changed, int $default) {
        Modifier2 modifier = modifier2;
        Preconditions2.checkNotNull(transcription, 0);
        composer.startRestartGroup(2128145301);
        int dirty;
        // A defaulted transcription sets both bits of its field (6). If the caller left the field
        // clear, the composer compares the transcription and its result is ORed into $changed.
        if (($default & 1) != 0) {
            dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            dirty = CommonUtils.sizeWithRefX(composer, transcription) | $changed;
        } else {
            dirty = $changed;
        }
        int modifierDefault = $default & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if (($changed & 48) == 0) {
            dirty |= CommonUtils.sizeWithWideV(composer, modifier2);
        }
        RecomposeScopeImpl scope;
        int lambdaKind;
        restart: {
            // Skipping needs the low bits of both fields (2 and 16) set and bit 0 clear, that is
            // dirty & 19 == 18.
            if ((dirty & 19) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (modifierDefault != 0) {
                    modifier = Modifier2.Companion;
                }
                String text = transcription.text;
                // For empty text the restart group is closed here, before any node is emitted.
                // Leaving the labelled block skips the second endRestartGroup, so the group is
                // ended once on each path.
                if (text == null || text.length() == 0) {
                    scope = composer.endRestartGroup();
                    if (scope != null) {
                        lambdaKind = 7;
                        break restart;
                    }
                    return;
                }
                int ordinal = transcription.type.ordinal();
                String tag;
                // The ordinal picks the tag: 0 gives transcription_card_user_input, 1 gives
                // transcription_card_response, and any other ordinal throws.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw Exceptions.noWhenBranchMatched();
                    }
                    tag = "transcription_card_response";
                } else {
                    tag = "transcription_card_user_input";
                }
                Modifier2 taggedModifier = TestTags.testTag(modifier, tag);
                // The box aligns its content at center start. The compound key hash and slot table
                // are read before the modifier is composed and the node is updated with them.
                MeasurePolicy measurePolicy = MeasurePolicy.box(composer, androidx.compose.ui.Alignment.Companion.getCenterStart());
                ComposerImpl impl = (ComposerImpl) composer;
                int keyHash = ComposerImpl.getCompoundKeyHash(impl);
                SlotTable2 slotTable = ComposerImpl.getSlotTable(impl);
                Modifier2 composedModifier = ModifierComposer.composeModifier(composer, taggedModifier);
                ComposerImpl.recordBarrier(composer, impl);
                ComposeNodeUtils.updateNode(composer, measurePolicy, slotTable, composedModifier, keyHash);
                ComponentStyle style = RememberStore.createDefaultStyle(composer);
                // The theme attribute R.attr.textPrimaryColor goes in the colour position of
                // Text.text.
                Text.text(composer, TestTags.testTag(Dimensions.Center, "transcription_card_text"), style, null, null, text, null, null,
                        R.attr.textPrimaryColor, 1, 0, 13, 805306752, 0, 3504, false);
                ComposerImpl.end(impl, true);
            }
            scope = composer.endRestartGroup();
            if (scope == null) {
                return;
            }
            lambdaKind = 8;
        }
        // Both paths end here with the same captured arguments; only lambdaKind tells
        // DispatchLambda which path stored it.
        scope.block = new DispatchLambda(modifier, $changed, transcription, $default, lambdaKind);
    }
}
