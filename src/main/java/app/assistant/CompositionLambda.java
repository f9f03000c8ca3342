/*
 * Two-argument composition callback that holds two objects, an int and a selector, and on invoke
 * calls one of five composables with them. The selector, fixed at construction, picks the target;
 * the two held objects are cast to that target's parameter types, and the int is passed through
 * DurationMapper.map. Every branch returns Unit.
 */
package app.assistant;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.Unit;

public final class CompositionLambda extends FunctionBase implements BinaryAction {
    public final int switchIndex;
    public final Object target;
    public final Object owner;
    public final int changed;

    /**
     * Argument order differs from field order: obj becomes target, obj2 becomes owner, i the
     * changed value and i2 the selector.
     */
    public CompositionLambda(Object obj, Object obj2, int i, int i2) {
        super(2);
        this.switchIndex = i2;
        this.target = obj;
        this.owner = obj2;
        this.changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int i = this.switchIndex;
        // The Composer is derived from the two invoke arguments; the held objects supply the
        // remaining parameters.
        Composer composable = MiscUtils.castToTracker(obj, obj2);
        switch (i) {
            case 0:
                AndroidCompositionLocals_androidKt.ProvideAndroidCompositionLocals(composable, (AndroidComposeView) this.target, (BinaryAction) this.owner, DurationMapper.map(this.changed));
                break;
            case 1:
                // Here owner carries the activity and target the view state, the reverse of case
                // 0, so callers must put each object in the slot its case reads.
                AssistantViewsKt.AssistantContent(composable, (com.lorletix.assistant.metaai.nux.MetaAINUXActivity) this.owner, (AssistantViewState) this.target, DurationMapper.map(this.changed));
                break;
            case 2:
                VoiceScreens.VoiceRow(composable, (VoicePersona) this.owner, (VoicePersonaLoader) this.target, DurationMapper.map(this.changed));
                break;
            case 3:
                VoiceScreens.VoicePickerSheet(composable, (VoicePersonaLoader) this.target, (FloatSupplier) this.owner, DurationMapper.map(this.changed));
                break;
            // Any selector other than 0 to 3 lands here.
            default:
                IconRowRenderer.provide(composable, (ProvidedValue) this.target, (BinaryAction) this.owner, DurationMapper.map(this.changed));
                break;
        }
        return Unit.INSTANCE;
    }
}
