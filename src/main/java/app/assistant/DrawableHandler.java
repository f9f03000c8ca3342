/*
 * Handles messages on the given Looper. For message code 0 carrying a DrawableData with a node and
 * a host, it looks up the node's value under key 38. If that value is present, it dispatches it
 * with a ListHolder set to the scaled progress; every other message is ignored.
 */
package app.assistant;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class DrawableHandler extends Handler {
    public DrawableHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        DrawableData drawableData = (DrawableData) message.obj;
        if (message.what == 0 && drawableData != null) {
            GarvoriaFunctionNode node = drawableData.node;
            if (node != null && drawableData.host != null) {
                ProviderValue nodeInfo = node.findValue(38);
                if (nodeInfo != null) {
                    GarvoriaFunctionNode drawableNode = drawableData.node;
                    ListHolder layoutResult = ListHolder.obtain();
                    // Scale the progress to [0, 1] of Integer.MAX_VALUE
                    layoutResult.set(drawableData.progress / 2.1474836E9f, 0);
                    ActionDispatcher.dispatch(drawableData.host, drawableNode, layoutResult, nodeInfo, 1);
                }
            }
        }
    }
}
