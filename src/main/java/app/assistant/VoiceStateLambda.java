package app.assistant;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The items of the voice list (kind 24): one row per voice the state shows, keyed by the voice's id
 * (VoiceIdMapper), each drawn by VoiceListItemContent at its index.
 */
public final class VoiceStateLambda extends FunctionBase implements Function1<Object, Object> {
    public final MutableState voicesState;
    public final int kind;
    public final VoicePersonaLoader viewModel;

    public VoiceStateLambda(MutableState voicesState, int kind, VoicePersonaLoader viewModel) {
        super(1);
        this.voicesState = voicesState;
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object receiver) {
        ListScope scope = (ListScope) receiver;
        List voices = (List) voicesState.getValue();
        VoiceListItemContent content = new VoiceListItemContent(viewModel, voices);
        for (int i = 0; i < voices.size(); i++) {
            int index = i;
            scope.item(VoiceIdMapper.INSTANCE.invoke(index, voices.get(index)), (composer, changed) -> content.invoke(scope, index, composer, changed));
        }
        return Unit.INSTANCE;
    }
}
