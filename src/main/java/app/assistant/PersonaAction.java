package app.assistant;

import com.lorletix.assistant.R;

import kotlin.Unit;

/**
 * Trailing content of a voice's list row (a (row scope, composer, changed) composable). Kind 2 is
 * the voice's play/stop preview button, which runs the view model's preview toggle (SwitchRunnable
 * 37) as VoiceRow's button does.
 */
public final class PersonaAction extends FunctionBase implements TernaryFunction {
    public final VoicePersona voice;
    public final int kind;
    public final VoicePersonaLoader viewModel;

    public PersonaAction(VoicePersona voice, int kind, VoicePersonaLoader viewModel) {
        super(3);
        this.voice = voice;
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object combine3(Object scope, Object composerObj, Object changedObj) {
        if (kind != 2) {
            throw new IllegalStateException("PersonaAction kind " + kind);
        }
        Composer composer = (Composer) composerObj;
        boolean playing = voice.playing;
        IconPainter painter = IconPainter.painterOf(playing ? R.drawable.oc_icon_stop_filled_24 : R.drawable.oc_icon_play_filled_24);
        Object source = composer.rememberedValue();
        if (source == EmptyMarker.EMPTY) {
            source = new InteractionSource();
            composer.updateRememberedValue(source);
        }
        boolean argsChanged = composer.changedObject(voice) | composer.changedObject(viewModel);
        Object action = composer.rememberedValue();
        if (argsChanged || action == EmptyMarker.EMPTY) {
            action = SwitchRunnable.create(composer, voice, viewModel, 37);
        }
        IconButtonKt.renderIconButton((InteractionSource) source, composer, null, ButtonSizes.defaultSize(composer), Options.Borderless, painter,
                playing ? "Stop voice preview" : "Play voice preview", (FloatSupplier) action, null, 384, 152, false);
        return Unit.INSTANCE;
    }
}
