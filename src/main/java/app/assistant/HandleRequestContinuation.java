package app.assistant;

import com.facebook.sgr.rpc.Rpc;

import kotlin.coroutines.Continuation;

/**
 * Suspended frame of Rpc.handleRequest (a Kotlin ContinuationImpl; kind 4): rpc, request and
 * callId are kept across the suspension. invokeSuspend stores the resumed value, sets the high bit
 * of label and re-enters handleRequest, which reads them back.
 */
public final class HandleRequestContinuation extends ContinuationBase {
    public final int kind;
    public final Rpc owner;
    public int label;
    public Object result;
    public Object rpc;
    public Object request;
    public Object callId;

    public HandleRequestContinuation(Rpc owner, Continuation completion, int kind) {
        super(completion);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return Rpc.handleRequest(null, owner, this);
    }
}
