package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** One-argument actions of the first-run screens on their view model: kind 42 keeps the voice recordings or not (the checkbox's value). */
public final class ViewStateLambdas extends FunctionBase implements Function1<Object, Object> {
    public final AssistantViewState viewState;
    public final int kind;

    public ViewStateLambdas(AssistantViewState viewState, int kind) {
        super(1);
        this.viewState = viewState;
        this.kind = kind;
    }

    public static ViewStateLambdas of(AssistantViewState viewState, int kind) {
        return new ViewStateLambdas(viewState, kind);
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 42:
                viewState.setVoiceEnabled((Boolean) value);
                break;
            default:
                throw new IllegalStateException("ViewStateLambdas kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
