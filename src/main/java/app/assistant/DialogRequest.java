package app.assistant;

/**
 * The block run in a child scope while a dialog-like surface is visible (SuspendBlock 7): the
 * gesture, host and scroll it works with, and the block that marks the surface visible. The
 * first commit holds no body for it, so invoking it throws.
 */
public final class DialogRequest implements BinaryAction {
    public final Object gesture;
    public final Object host;
    public final Object scroll;
    public final Object extra;
    public final BinaryAction visibilityBlock;

    public DialogRequest(Object gesture, Object host, Object scroll, Object extra, BinaryAction visibilityBlock) {
        this.gesture = gesture;
        this.host = host;
        this.scroll = scroll;
        this.extra = extra;
        this.visibilityBlock = visibilityBlock;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new IllegalStateException("DialogRequest has no body in this build");
    }
}
