package app.assistant;

import kotlin.Unit;

/** Restart block of PopupHost2.Popup: calls it again with the arguments of the last call. */
public final class ScopeLambda extends FunctionBase implements BinaryAction {
    public final PopupType popupType;
    public final PopupHost2 host;
    public final BinaryAction content;
    public final int changed;
    /** 1 when both arguments were non-null at the first call. */
    public final int valid;

    public ScopeLambda(PopupType popupType, PopupHost2 host, BinaryAction content, int changed, int valid) {
        super(2);
        this.popupType = popupType;
        this.host = host;
        this.content = content;
        this.changed = changed;
        this.valid = valid;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        this.host.Popup((Composer) composer, this.popupType, this.content, ChangedFlags.changedFlags(this.changed));
        return Unit.INSTANCE;
    }
}
