package app.assistant;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.jvm.functions.Function1;

/**
 * The effect that puts a popup into its host (kind 27): on entering the composition the popup is
 * added to the host's list and made visible; when it leaves, it is made invisible, and the host
 * removes it once its content is gone.
 */
public final class PopupStateLambda extends FunctionBase implements Function1<Object, Object> {
    public final PopupHostState hostState;
    public final int kind;
    public final PopupData popupData;

    public PopupStateLambda(PopupHostState hostState, int kind, Object popupData) {
        super(1);
        this.hostState = hostState;
        this.kind = kind;
        this.popupData = (PopupData) popupData;
    }

    @Override
    public final Object invoke(Object scope) {
        PopupData data = this.popupData;
        if (!this.hostState.popups.contains(data)) {
            this.hostState.popups.add(data);
        }
        data.visibleState.setValue(Boolean.TRUE);
        return (DisposableEffectResult) () -> data.visibleState.setValue(Boolean.FALSE);
    }
}
