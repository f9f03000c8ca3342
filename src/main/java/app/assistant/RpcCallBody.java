package app.assistant;

import com.facebook.messenger.assistant.thrift.ServiceId;
import com.facebook.sgr.rpc.Rpc;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/**
 * The body Proxy.invoke runs in the Rpc's scope before it sends a call: it registers a new
 * CompletableDeferred for the call's reply in rpc.pendingCalls, keyed by CallKey of service id and
 * call id, and returns it. Running in the Rpc's scope keeps every change to pendingCalls on that
 * scope.
 */
public final class RpcCallBody implements Function2<Object, Continuation<Object>, Object> {
    public final ServiceId serviceId;
    public final Rpc rpc;
    public final Continuation completion;
    public final int label;
    public final long callId;

    public RpcCallBody(ServiceId serviceId, Rpc rpc, Continuation completion, int label, long callId) {
        this.serviceId = serviceId;
        this.rpc = rpc;
        this.completion = completion;
        this.label = label;
        this.callId = callId;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred(null);
        rpc.pendingCalls.put(CallKey.of(serviceId, callId), deferred);
        return deferred;
    }
}
