/*
 * Pairs a supplier of current bounds with the coroutine continuation tied to it. The
 * continuation's context supplies an optional task name that toString includes in its text.
 */
package app.assistant;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineName;

public final class BoundsRequest {
    public final FloatSupplier currentBounds;
    public final Continuation continuation;

    public BoundsRequest(FloatSupplier currentBounds, Continuation continuation) {
        this.currentBounds = currentBounds;
        this.continuation = continuation;
    }

    /**
     * Formats as Request@<hex hash>, then the task name when the context holds a CoroutineName, else
     * just "(". It calls currentBounds on every call.
     */
    @Override
    public final String toString() {
        String taskName;
        Continuation requestContinuation = this.continuation;
        // CoroutineName.Key looks the name up in the continuation's context; a context without a
        // name yields null here.
        CoroutineName task = (CoroutineName) requestContinuation.getContext().get(CoroutineName.Key);
        if(task != null) {
            taskName = task.getName();
        }
        else {
            taskName = null;
        }
        StringBuilder builder = ValueHelpers.newStringBuilder().append("Request@");
        // The hash is written in base 16 without padding, so a hash of 255 appears as ff.
        String hash = Integer.toString(this.hashCode(), 16);
        StringBuilder withHash = builder.append(hash);
        String namePart;
        if(taskName == null || (namePart = StringUtil.formatBracket("](", MiscUtils.createBuilder().append(taskName))) == null) {
            namePart = "(";
        }

        // The builder ends with continuation= when it is passed, together with the continuation,
        // to appendParenCloseChar, which produces the returned text.
        return CommonUtils.appendParenCloseChar(requestContinuation, withHash.append(namePart).append("currentBounds()=").append(this.currentBounds.invoke()).append(", continuation="));
    }
}
