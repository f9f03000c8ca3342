package app.assistant;

import kotlin.Unit;

/** Takes one popup out of its host's list (a popup's onDismissed, once it is gone from view). */
public final class PopupRemover extends FunctionBase implements ComposeNodeFactory {
    public final PopupHostState hostState;
    public final PopupData popupData;

    public PopupRemover(PopupHostState hostState, PopupData popupData) {
        super(0);
        this.hostState = hostState;
        this.popupData = popupData;
    }

    /** Makes the remover and stores it in the composer's current slot; kind names the call site. */
    public static Object remember(Composer composer, PopupHostState hostState, PopupData popupData, int kind) {
        PopupRemover remover = new PopupRemover(hostState, popupData);
        composer.updateRememberedValue(remover);
        return remover;
    }

    @Override
    public final Object invoke() {
        this.hostState.popups.remove(this.popupData);
        return Unit.INSTANCE;
    }
}
