package app.assistant;

import com.facebook.sgr.rpc.Proxy;

import kotlin.coroutines.Continuation;

/**
 * Suspended frame of Proxy.invoke (a Kotlin ContinuationImpl): L$0 to L$3 and J$0 keep the proxy,
 * the request, the sender, the call data and the call id across the suspensions. invokeSuspend
 * stores the resumed value, sets the high bit of label and re-enters invoke, which reads them back.
 */
public final class CallContinuation extends ContinuationBase {
    public final Proxy owner;
    public int label;
    public Object result;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public long J$0;

    public CallContinuation(Proxy owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
