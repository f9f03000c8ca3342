package app.assistant;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The items of the voice list (kind 24): one VoiceRow per voice the state shows, keyed by the
 * voice's id.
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
        for (Object item : (List) voicesState.getValue()) {
            VoicePersona persona = (VoicePersona) item;
            scope.item(persona.id, (composer, changed) -> {
                VoiceScreens.VoiceRow((Composer) composer, persona, viewModel, 0);
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
