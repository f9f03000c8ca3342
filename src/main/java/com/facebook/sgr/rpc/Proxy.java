/*
 * Makes client-side RPC calls: invoke packs a request builder's method index, name and payload
 * into a Request inside RpcData, tags it with the next id from the shared Rpc's counter, launches
 * an RpcCallBody in the Rpc's scope to obtain a Deferred, then serializes the data and sends it
 * through Rpc.sender. It then waits up to 3000 ms on the Deferred and returns its InputStream.
 * invoke is a resumable suspending function: before each suspension it saves its locals in a
 * CallContinuation and returns COROUTINE_SUSPENDED, re-entering at the saved label. A failed send
 * removes the call from Rpc.pendingCalls and fails the Deferred.
 */
package com.facebook.sgr.rpc;

import app.assistant.CallContinuation;
import app.assistant.CallKey;
import app.assistant.CommonHelpers;
import app.assistant.CoroutineLauncher;
import app.assistant.HyperThriftCodec;
import app.assistant.HyperThriftRequestBuilder;
import app.assistant.LoggerFacade;
import app.assistant.MiscUtils;
import app.assistant.MultiStepCoroutine;
import app.assistant.ObjectFactories;
import app.assistant.Preconditions2;
import app.assistant.ResultUtils;
import app.assistant.RpcCallBody;
import app.assistant.StringUtil;
import app.assistant.ValueHelpers;

import com.facebook.hyperthrift.HyperThriftBase;
import com.facebook.hyperthrift.HyperThriftBase$Builder;
import com.facebook.messenger.assistant.thrift.Request;
import com.facebook.messenger.assistant.thrift.RpcData;
import com.facebook.messenger.assistant.thrift.ServiceId;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.TimeoutKt;

/**
 * Proxy is a client-side interface to assistant RPC.
 */
public final class Proxy {
    /**
     * Target service; becomes the Request's first field, the prefix of every log line and,
     * together with the call id, the pendingCalls key used on send failure.
     */
    public final ServiceId serviceId;
    /**
     * Shared RPC state that supplies the sender, the call id counter, the launch scope and the
     * pendingCalls map.
     */
    public final Rpc rpc;

    /**
     * HyperThrift service proxy
     * @param serviceId the service that calls on this proxy go to
     * @param rpc The RPC to use for calls on this proxy
     */
    public Proxy(ServiceId serviceId, Rpc rpc) {
        this.serviceId = serviceId;
        this.rpc = rpc;
    }

    /**
     * Appends the service id, a colon and the method index; this call target prefixes every log
     * message written by invoke.
     */
    public static void appendCallTarget(Proxy proxy, HyperThriftRequestBuilder requestBuilder, StringBuilder sb) {
        sb.append(proxy.serviceId);
        sb.append(':');
        sb.append(requestBuilder.methodIndex);
    }

    /**
     * Suspends at most twice, at label 1 after launching the call body and at label 2 during the
     * timed wait. Returns the reply InputStream, null when Rpc.sender is null, or
     * COROUTINE_SUSPENDED; failures are logged with the call id and rethrown.
     */
    public final Object invoke(HyperThriftRequestBuilder requestBuilder, Continuation completion) {
        try {
            Proxy proxy = this;
            HyperThriftRequestBuilder request = requestBuilder;
            CallContinuation continuation;
            resolveContinuation: {
                if (completion instanceof CallContinuation) {
                    continuation = (CallContinuation) completion;
                    int label = continuation.label;
                    // A set sign bit marks a resumption of this same call; clearing it recovers
                    // the saved label and reuses the object instead of wrapping the caller's
                    // completion again.
                    if ((label & 0x80000000) != 0) {
                        continuation.label = label - Integer.MIN_VALUE;
                        break resolveContinuation;
                    }
                }
                continuation = new CallContinuation(this, completion);
            }
            Object result = continuation.result;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = continuation.label;
            long callId;
            Exception error;
            awaitResponse: {
                HyperThriftBase data;
                RpcSender rpcSender;
                // Label 0 is the first entry, 1 resumes after the RpcCallBody launch, 2 resumes
                // after the timed wait.
                if (label != 0) {
                    if (label != 1) {
                        // Only labels 0, 1 and 2 are ever stored, so anything else is rejected.
                        if (label != 2) {
                            throw StringUtil.unexpectedLabelError();
                        }
                        // Resuming after the wait: restore the values saved before it; a failure
                        // result, such as the timeout raised by withTimeout, is logged with the
                        // call id and rethrown.
                        callId = continuation.J$0;
                        request = (HyperThriftRequestBuilder) continuation.L$1;
                        proxy = (Proxy) continuation.L$0;
                        try {
                            ResultUtils.throwIfFailure(result);
                            break awaitResponse;
                        } catch (Exception e) {
                            error = e;
                            StringBuilder sb = StringUtil.startMessage("call ");
                            appendCallTarget(proxy, request, sb);
                            LoggerFacade.logWarningThrowable("assistant.RpcProxy",
                                    StringUtil.finishMessage("] failed", sb.append(":[callId ").append(callId)), error);
                            throw error;
                        }
                    }
                    // Resuming after the launch: restore all five saved values; result now holds
                    // the launch's Deferred.
                    callId = continuation.J$0;
                    data = (HyperThriftBase) continuation.L$3;
                    rpcSender = (RpcSender) continuation.L$2;
                    request = (HyperThriftRequestBuilder) continuation.L$1;
                    proxy = (Proxy) continuation.L$0;
                    ResultUtils.throwIfFailure(result);
                } else {
                    ResultUtils.throwIfFailure(result);
                    Rpc rpc = this.rpc;
                    rpcSender = rpc.sender;
                    // Without a sender the call is dropped before any call id is taken: an error
                    // is logged and null is returned to the caller.
                    if (rpcSender == null) {
                        StringBuilder sb = CommonHelpers.newStringBuilder();
                        sb.append("can't call ");
                        appendCallTarget(this, requestBuilder, sb);
                        LoggerFacade.logErrorMessage("assistant.RpcProxy", StringUtil.finishMessage(", rpcSender is null", sb));
                        return null;
                    }
                    // Request field order is 0 service, 1 method index, 2 argument params, 3 payload,
                    // 4 call id. Rpc.handleRequest reads the same indices.
                    Object[] requestFields = new Object[5];
                    // The counter lives on the Rpc, so ids start at 1 and never repeat across all
                    // proxies sharing it.
                    callId = rpc.callIdCounter.incrementAndGet();
                    StringBuilder sb = StringUtil.startMessage("call ");
                    ServiceId id = serviceId;
                    StringBuilder targetBuilder = sb.append(id);
                    requestFields[0] = id;
                    int methodIndex;
                    // Logs the call target with its call id; methodIndex is captured inside this
                    // same expression and later boxed as Request field 1.
                    LoggerFacade.logDebugMessage("assistant.RpcProxy",
                            MiscUtils.appendChar(targetBuilder.append(':').append(methodIndex = requestBuilder.methodIndex).append(":[callId ").append(callId), ']'));
                    Long boxedCallId = new Long(callId);
                    Preconditions2.checkNotNullAt(id, 0);
                    // duplicate shares the bytes but has its own position and limit, so the flip
                    // on the next line leaves the builder's buffer untouched; the Buffer cast
                    // calls Buffer.flip directly instead of ByteBuffer's covariant override. Flip
                    // exposes the bytes written so far: a builder at position 12 yields a 12-byte
                    // payload copy.
                    ByteBuffer duplicate = requestBuilder.payload.buffer.duplicate();
                    ((Buffer) duplicate).flip();
                    ByteBuffer readOnly = duplicate.asReadOnlyBuffer();
                    Preconditions2.checkNotNull(readOnly);
                    byte[] payloadBytes = new byte[readOnly.remaining()];
                    readOnly.get(payloadBytes);
                    requestFields[1] = ObjectFactories.boxInt(methodIndex);
                    requestFields[2] = requestBuilder.methodName;
                    requestFields[3] = payloadBytes;
                    requestFields[4] = boxedCallId;
                    Object[] builtRequestFields = HyperThriftBase$Builder.copyFields(requestFields);
                    HyperThriftBase$Builder.sealContainer(builtRequestFields, 2);
                    HyperThriftBase requestData = new Request(0);
                    requestData.initialize("com.facebook.messenger.assistant.thrift.Request", builtRequestFields);
                    // RpcData slot 0 carries a request; Rpc.handleRequest answers with slot 1
                    // holding a Response.
                    Object[] rpcFields = new Object[2];
                    rpcFields[0] = requestData;
                    Object[] builtRpcFields = ValueHelpers.buildFields(rpcFields);
                    data = new RpcData(0);
                    data.initialize("com.facebook.messenger.assistant.thrift.RpcData", builtRpcFields);
                    // Everything needed after resumption is stored before the launch, because a
                    // suspended launch comes back here only through the continuation at label 1.
                    continuation.L$0 = this;
                    continuation.L$1 = requestBuilder;
                    continuation.L$2 = rpcSender;
                    continuation.L$3 = data;
                    continuation.J$0 = callId;
                    continuation.label = 1;
                    // Launches RpcCallBody with the service id and call id in the Rpc's scope; the
                    // value read below as a Deferred therefore exists before any bytes are sent.
                    result = CoroutineLauncher.launch(continuation, rpc.scope.getCoroutineContext(), new RpcCallBody(id, rpc, null, 0, callId));
                    if (result == suspended) {
                        return suspended;
                    }
                }
                Deferred deferred = (Deferred) result;
                // Serialization sits outside the send try, so a codec failure propagates to the
                // caller without touching pendingCalls.
                ByteBuffer buffer = HyperThriftCodec.serialize(data, "com.facebook.messenger.assistant.thrift.RpcData");
                try {
                    StringBuilder sb = CommonHelpers.newStringBuilder();
                    sb.append("sending ");
                    appendCallTarget(proxy, request, sb);
                    LoggerFacade.logDebugMessage("assistant.RpcProxy", MiscUtils.appendChar(sb.append(":[callId ").append(callId), ']'));
                    rpcSender.send(buffer);
                } catch (Exception e) {
                    // On a send failure the entry keyed by service id and call id is removed and
                    // the Deferred is completed with the error rather than rethrown here, so
                    // control still reaches the timed wait below.
                    Rpc rpc = proxy.rpc;
                    ServiceId id = proxy.serviceId;
                    Preconditions2.checkNotNullAt(id, 0);
                    CallKey key = CallKey.of(id, callId);
                    rpc.pendingCalls.remove(key);
                    ((CompletableDeferred) deferred).completeExceptionally(e);
                }
                try {
                    // Wraps the Deferred for the timed wait; the sender and data slots are cleared
                    // because label 2 never restores them.
                    MultiStepCoroutine awaitBlock = MultiStepCoroutine.create(deferred, null, 29);
                    continuation.L$0 = proxy;
                    continuation.L$1 = request;
                    continuation.L$2 = null;
                    continuation.L$3 = null;
                    continuation.J$0 = callId;
                    continuation.label = 2;
                    // Waits at most 3000 ms; on expiry withTimeout throws a
                    // TimeoutCancellationException, logged and rethrown either here or on
                    // resumption at label 2.
                    result = TimeoutKt.withTimeout(3000L, awaitBlock, continuation);
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    error = e;
                    StringBuilder sb = StringUtil.startMessage("call ");
                    appendCallTarget(proxy, request, sb);
                    LoggerFacade.logWarningThrowable("assistant.RpcProxy",
                            StringUtil.finishMessage("] failed", sb.append(":[callId ").append(callId)), error);
                    throw error;
                }
            }
            try {
                // The awaited value is the response stream; a value of another type fails this
                // cast and is logged as a failed call.
                InputStream response = (InputStream) result;
                StringBuilder sb = StringUtil.startMessage("call ");
                appendCallTarget(proxy, request, sb);
                LoggerFacade.logDebugMessage("assistant.RpcProxy",
                        StringUtil.finishMessage("] completed", sb.append(":[callId ").append(callId)));
                return response;
            } catch (Exception e) {
                error = e;
            }
            StringBuilder sb = StringUtil.startMessage("call ");
            appendCallTarget(proxy, request, sb);
            LoggerFacade.logWarningThrowable("assistant.RpcProxy",
                    StringUtil.finishMessage("] failed", sb.append(":[callId ").append(callId)), error);
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the original throwable is rethrown
        // unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
