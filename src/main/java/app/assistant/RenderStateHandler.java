/*
 * Handles messages for a render state on a given looper. A message whose what equals 99 passes the
 * state to RenderState.drainPending. Any other value throws a runtime error that names the value.
 */
package app.assistant;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class RenderStateHandler extends Handler {
    public final RenderState state;

    public RenderStateHandler(Looper targetLooper, RenderState state) {
        super(targetLooper);
        this.state = state;
    }

    @Override
    public final void handleMessage(Message message) {
        Preconditions2.checkNotNullParameter(message, 0);
        switch (message.what) {
            case 99:
                RenderState.drainPending(state);
                return;
            default:
                throw ObjectFactories.runtimeError(CommonHelpers.appendAndBuild("Unknown message: ", message.what, ValueHelpers.newStringBuilder()));
        }
    }
}
