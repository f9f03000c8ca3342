/*
 * Two-argument composition callback that dispatches on a selector to one of ten composables,
 * passing two held objects, a mapped state key and a raw flag. invoke derives the Composer from
 * its arguments, casts first and second to the chosen composable's parameter types, maps stateKey
 * through DurationMapper.map and passes changedFlag unchanged, then returns Unit. Selectors 7, 8
 * and any unlisted value fall to the transcription card default.
 */
package app.assistant;

import kotlin.Unit;

public final class DispatchLambda extends FunctionBase implements BinaryAction {
    public final int switchIndex;
    public final Object first;
    public final Object second;
    public final int stateKey;
    public final int changedFlag;

    /**
     * Parameters land out of order: scope goes to second, obj to first, changed to stateKey and p1
     * to changedFlag; only switchIndex keeps its name.
     */
    public DispatchLambda(Object scope, int changed, Object obj, int p1, int switchIndex) {
        super(2);
        this.switchIndex = switchIndex;
        this.first = obj;
        this.second = scope;
        this.stateKey = changed;
        this.changedFlag = p1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int i = this.switchIndex;
        Composer composable = MiscUtils.castToTracker(obj, obj2);
        switch (i) {
            case 0:
                // Which of first and second holds the Modifier2 varies by case, here first and in
                // case 1 second, so a constructor call must match the slot layout of its selector.
                AudioUtilsKt.AudioContainer(composable, (Modifier2) this.first, (BinaryAction) this.second, DurationMapper.map(this.stateKey), this.changedFlag);
                break;
            case 1:
                NuxComposablesKt.StepProgressBar(composable, (Modifier2) this.second, (ProgressState) this.first, DurationMapper.map(this.stateKey), this.changedFlag);
                break;
            case 2:
                AnnotatedText item = (AnnotatedText) first;
                NuxComposablesKt.NuxTitle(composable, (Modifier2) this.second, item, DurationMapper.map(this.stateKey), this.changedFlag);
                break;
            case 3:
                PrivacyPolicyScreenKt.PrivacyPolicyContent(composable, (Modifier2) this.first, (java.util.List) this.second, DurationMapper.map(this.stateKey), this.changedFlag);
                break;
            case 4:
                TutorialNuxKt.NuxProgressRing(composable, (Modifier2) this.second, (ComposeNodeFactory) this.first, DurationMapper.map(this.stateKey), this.changedFlag);
                break;
            case 5:
                VoiceRecordingsScreenKt.VoiceRecordingsOptInContent(composable, (Modifier2) this.first, (java.util.List) this.second, DurationMapper.map(this.stateKey), this.changedFlag);
                break;
            case 6:
                MetaAIUIScreenComposables.MetaAIUIScreen(composable, (Modifier2) this.second, (MetaAIUIState) this.first, DurationMapper.map(this.stateKey), this.changedFlag);
                break;
            case 9:
                // Case 9 takes the card data from second and the modifier from first.
                CardData cardData = (CardData) second;
                TranscriptionCards.transcriptionCard(composable, (Modifier2) first, cardData, DurationMapper.map(this.stateKey), this.changedFlag);
                break;
            case 10:
                VoiceScreens.ActionButtons(composable, (FloatSupplier) this.first, (FloatSupplier) this.second, DurationMapper.map(this.stateKey), this.changedFlag);
                break;
            // Reached for selectors 7, 8, 11 and above, or negative values; second is cast to
            // Modifier2 and first to Transcription.
            default:
                TranscriptionCard.showTranscriptionCard(composable, (Modifier2) this.second, (Transcription) this.first, DurationMapper.map(this.stateKey), this.changedFlag);
                break;
        }
        return Unit.INSTANCE;
    }
}
