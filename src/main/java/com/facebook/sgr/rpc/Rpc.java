/*
 * Serves incoming RPC requests and holds the state shared with client proxies: services keyed by
 * service id, the mutable RpcSender, a call-id counter and the pendingCalls map used by Proxy.
 * handleRequest finds the service from the Request's first field, bounds-checks the method index,
 * runs that method's BinaryAction and, when the request carries a call id, sends a Response inside
 * RpcData through the sender. Unknown services and failing methods both become error Responses.
 * Like Proxy.invoke it is a resumable suspending function that may return COROUTINE_SUSPENDED and
 * otherwise finishes with Unit.
 */
package com.facebook.sgr.rpc;

import app.assistant.BinaryAction;
import app.assistant.CommonHelpers;
import app.assistant.CommonUtils;
import app.assistant.ContextFactory;
import kotlinx.coroutines.CoroutineScope;
import app.assistant.HandleRequestContinuation;
import app.assistant.HyperThrift;
import app.assistant.HyperThriftCodec;
import app.assistant.HyperThriftSerializerCache;
import app.assistant.LoggerFacade;
import app.assistant.MiscUtils;
import app.assistant.ObjectFactories;
import app.assistant.Preconditions2;
import app.assistant.RequestAwareness;
import app.assistant.ResultUtils;
import app.assistant.ServiceEntry;
import app.assistant.ServiceFactory;
import app.assistant.ServiceRequest;
import app.assistant.StringUtil;
import app.assistant.ValueHelpers;
import app.assistant.WrongMethodException;

import com.facebook.hyperthrift.HyperThriftBase;
import com.facebook.hyperthrift.HyperThriftBase$Builder;
import com.facebook.messenger.assistant.thrift.Request;
import com.facebook.messenger.assistant.thrift.Response;
import com.facebook.messenger.assistant.thrift.RpcData;
import com.facebook.messenger.assistant.thrift.ServiceId;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The Rpc class implements the logic to serving (Service*Request) and making (Proxy) RPC calls.
 */
public final class Rpc {
    /**
     * Scope in which Proxy launches its call bodies.
     */
    public final CoroutineScope scope;
    public final HyperThrift hyperThrift;
    /**
     * Mutable and possibly null; Proxy and handleRequest read it on each use and, while it is
     * null, log an error instead of sending.
     */
    public RpcSender sender;
    /**
     * Service registry read by handleRequest with the Request's first field as key; values are
     * ServiceEntry.
     */
    public final Map services;
    /**
     * Proxy increments this before each call; starting at 0, the first id handed out is 1.
     */
    public final AtomicLong callIdCounter;
    /**
     * Pending client calls keyed by CallKey of service id and call id; Proxy removes an entry when
     * its send fails.
     */
    public final HashMap pendingCalls;

    /**
     * Passes nulls so each fallback below applies; the sender stays null until the public field is
     * assigned.
     */
    public Rpc() {
        this(null, null, null, null, 15, 0L);
    }

    /**
     * A null scope falls back to ContextFactory.create("AssistantRpc") and a null hyperThrift to
     * the serializer from HyperThriftSerializerCache; the counter starts at 0.
     */
    public Rpc(HyperThrift hyperThrift, RpcSender rpcSender, ServiceFactory serviceFactory, CoroutineScope coroutineScope, int defaults, long unused) {
        CoroutineScope namedScope = coroutineScope != null ? coroutineScope : ContextFactory.create("AssistantRpc");
        HyperThrift defaultHyperThrift = hyperThrift != null ? hyperThrift : HyperThriftSerializerCache.getSerializer();
        Preconditions2.checkNotNullAt(namedScope, 0);
        this.scope = namedScope;
        this.hyperThrift = defaultHyperThrift;
        this.sender = rpcSender;
        this.services = StringUtil.newMap();
        this.callIdCounter = new AtomicLong(0L);
        this.pendingCalls = ObjectFactories.newHashMap();
    }

    /**
     * Stores body in slot field of a caller-filled array and builds a Response from a copy.
     * Callers put the call id in slot 2 and the service id in slot 0, then use slot 1 for result
     * bytes or slot 3 for error text; a null result stores only the service id, passed as body
     * with field 0.
     */
    public static Response wrapResponse(Object body, Object[] fields, int field) {
        fields[field] = body;
        Object[] builtFields = HyperThriftBase$Builder.copyFields(fields);
        Response response = new Response(0);
        response.initialize("com.facebook.messenger.assistant.thrift.Response", builtFields);
        return response;
    }

    /**
     * Returns Unit once the request is handled, or COROUTINE_SUSPENDED if the service method
     * suspends, resuming later at label 1 with rpc, request and call id restored. Requests without
     * a call id in field 4 are processed but never answered.
     */
    public static final Object handleRequest(Request request, Rpc rpc, Continuation completion) {
        Rpc currentRpc = rpc;
        HyperThriftBase currentRequest = request;
        HandleRequestContinuation continuation;
        int continuationLabel;
        // Only a HandleRequestContinuation of kind 4 with the sign bit set is a resumption of this
        // function; the bit is cleared to recover its label, and anything else is wrapped in a new
        // continuation.
        if (completion instanceof HandleRequestContinuation
                && (continuation = (HandleRequestContinuation) completion).kind == 4
                && ((continuationLabel = continuation.label) & 0x80000000) != 0) {
            continuation.label = continuationLabel - Integer.MIN_VALUE;
        } else {
            continuation = new HandleRequestContinuation(rpc, completion, 4);
        }
        Object result = continuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        done: {
            Exception sendError;
            StringBuilder sendErrorBuilder;
            int descriptionKind;
            logSendError: {
                Response response;
                StringBuilder nullSenderBuilder;
                sendResponse: {
                    Number callId;
                    Exception callError;
                    handleCallError: {
                        handleResult: {
                            if (label == 0) {
                                ResultUtils.throwIfFailure(result);
                                // Field 0 is the service id and field 4 the optional call id, the
                                // same order Proxy writes.
                                ServiceEntry entry = (ServiceEntry) rpc.services.get(request.getField(0));
                                callId = (Number) request.getField(4);
                                if (entry == null) {
                                    StringBuilder sb = StringUtil.startMessage("service ");
                                    ValueHelpers.appendField(request, sb, 0);
                                    StringBuilder notFoundBuilder = sb.append(" not found, not processing request to ");
                                    LoggerFacade.logDebugMessage("assistant.Rpc", MiscUtils.appendAndGet(request.getField(1), notFoundBuilder));
                                    // Without a call id the only effect of an unknown service is
                                    // the debug log above.
                                    if (callId != null) {
                                        long callIdValue = callId.longValue();
                                        RpcSender rpcSender = rpc.sender;
                                        if (rpcSender != null) {
                                            // Not-found reply: service id in slot 0, call id in
                                            // slot 2 and the not-found message rebuilt into slot
                                            // 3; a null service id is stored as EXPLICIT_NULL.
                                            Object[] fields = new Object[4];
                                            fields[2] = new Long(callIdValue);
                                            Object serviceId = request.getField(0);
                                            fields[0] = serviceId == null ? HyperThriftBase.EXPLICIT_NULL : serviceId;
                                            StringBuilder errorBuilder = StringUtil.startMessage("service ");
                                            ValueHelpers.appendField(request, errorBuilder, 0);
                                            StringBuilder errorMessageBuilder = errorBuilder.append(" not found, not processing request to ");
                                            Object errorMessage = MiscUtils.appendAndGet(request.getField(1), errorMessageBuilder);
                                            Response notFoundResponse = wrapResponse(errorMessage == null ? HyperThriftBase.EXPLICIT_NULL : errorMessage, fields, 3);
                                            Object[] rpcFields = new Object[2];
                                            // The Response goes in RpcData slot 1, the slot Proxy
                                            // leaves empty on requests.
                                            rpcFields[1] = notFoundResponse;
                                            Object[] builtRpcFields = ValueHelpers.buildFields(rpcFields);
                                            HyperThriftBase data = new RpcData(0);
                                            data.initialize("com.facebook.messenger.assistant.thrift.RpcData", builtRpcFields);
                                            ByteBuffer buffer = HyperThriftCodec.serialize(data,
                                                    "com.facebook.messenger.assistant.thrift.RpcData");
                                            try {
                                                // A failed send is not rethrown; it is logged with
                                                // the throwable after leaving this block.
                                                rpcSender.send(buffer);
                                                break done;
                                            } catch (Exception e) {
                                                sendError = e;
                                                sendErrorBuilder = StringUtil.startMessage("service ");
                                                ValueHelpers.appendField(request, sendErrorBuilder, 0);
                                                sendErrorBuilder.append(" failed to send 'not found' response about ");
                                                descriptionKind = 35;
                                                break logSendError;
                                            }
                                        }
                                        // Reached only when a call id exists but the sender is
                                        // null.
                                        nullSenderBuilder = StringUtil.startMessage("can't send response of ");
                                        ValueHelpers.appendField(request, nullSenderBuilder, 0);
                                        LoggerFacade.logErrorMessage("assistant.Rpc",
                                                StringUtil.finishMessage(" call, rpcSender is null",
                                                nullSenderBuilder.append(':').append(currentRequest.getField(1))));
                                    }
                                    break done;
                                }
                                StringBuilder sb = CommonHelpers.newStringBuilder();
                                sb.append("calling ");
                                ValueHelpers.appendField(request, sb, 0);
                                StringBuilder callingBuilder = sb.append(':');
                                LoggerFacade.logDebugMessage("assistant.Rpc", MiscUtils.appendAndGet(request.getField(1), callingBuilder));
                                try {
                                    // The values needed after a suspension are saved and the label
                                    // set to 1 before the method runs, so a suspended method
                                    // resumes at the code that restores them.
                                    continuation.rpc = rpc;
                                    continuation.request = request;
                                    continuation.callId = callId;
                                    continuation.label = 1;
                                    Integer methodId = (Integer) request.getField(1);
                                    Preconditions2.checkNotNullValue(methodId);
                                    int methodIndex = methodId;
                                    WrongMethodException exception;
                                    // Valid indices run from 0 to methods.size() - 1 with a
                                    // non-null slot: with 3 methods, index 5 or -1 yields a
                                    // message that only 3 methods exist, while a null slot yields
                                    // the doesn't exist message.
                                    if (methodIndex >= 0) {
                                        ArrayList methods = entry.methods;
                                        if (methodIndex < methods.size()) {
                                            BinaryAction method = (BinaryAction) methods.get(methodIndex);
                                            if (method == null) {
                                                String message = StringUtil.finishMessage(", doesn't exist",
                                                        StringUtil.startMessage("wrong method ").append(entry.name).append(':')
                                                        .append(methodIndex));
                                                Preconditions2.checkNotNullAt(message, 0);
                                                exception = new WrongMethodException(message);
                                                throw exception;
                                            }
                                            HyperThrift entryHyperThrift = entry.hyperThrift;
                                            // The method receives a ServiceRequest built from the
                                            // service's own HyperThrift and the raw request; its
                                            // result is read below as the reply ByteBuffer or
                                            // null.
                                            result = method.invoke(new ServiceRequest(entryHyperThrift, request), continuation);
                                            if (result == suspended) {
                                                return suspended;
                                            }
                                            break handleResult;
                                        }
                                    }
                                    String message = StringUtil.finishMessage(" methods exist",
                                            StringUtil.startMessage("wrong method ").append(entry.name).append(':').append(methodIndex)
                                            .append(", only ").append(entry.methods.size()));
                                    Preconditions2.checkNotNullAt(message, 0);
                                    exception = new WrongMethodException(message);
                                    throw exception;
                                } catch (Exception e) {
                                    callError = e;
                                    break handleCallError;
                                }
                            }
                            // The only resumable point is the method call saved at label 1.
                            if (label != 1) {
                                throw StringUtil.unexpectedLabelError();
                            }
                            callId = (Number) continuation.callId;
                            currentRequest = (HyperThriftBase) continuation.request;
                            currentRpc = (Rpc) continuation.rpc;
                            try {
                                // A method that fails after suspending is handled like one that
                                // threw directly.
                                ResultUtils.throwIfFailure(result);
                            } catch (Exception e) {
                                callError = e;
                                break handleCallError;
                            }
                        }
                        try {
                            ByteBuffer buffer = (ByteBuffer) result;
                            if (callId != null) {
                                long callIdValue = callId.longValue();
                                // A null result gives a reply carrying only the service id and
                                // call id.
                                if (buffer == null) {
                                    Object[] fields = new Object[4];
                                    fields[2] = new Long(callIdValue);
                                    Object serviceId = (ServiceId) currentRequest.getField(0);
                                    response = wrapResponse(serviceId == null ? HyperThriftBase.EXPLICIT_NULL : serviceId, fields, 0);
                                    break sendResponse;
                                }
                                // Copies the remaining bytes, which moves the returned buffer's
                                // position to its limit; 20 remaining bytes become a 20-byte body
                                // in slot 1.
                                byte[] bytes = new byte[buffer.remaining()];
                                buffer.get(bytes);
                                Object[] fields = new Object[4];
                                fields[2] = new Long(callIdValue);
                                Object serviceId = (ServiceId) currentRequest.getField(0);
                                fields[0] = serviceId == null ? HyperThriftBase.EXPLICIT_NULL : serviceId;
                                response = wrapResponse(bytes, fields, 1);
                                break sendResponse;
                            }
                            // No call id: the result is discarded and no reply is sent.
                            break done;
                        } catch (Exception e) {
                            callError = e;
                        }
                    }
                    // Every call failure is logged as a warning with service and method; only
                    // requests with a call id get the exception text back in slot 3.
                    StringBuilder sb = CommonHelpers.newStringBuilder();
                    sb.append("call ");
                    ValueHelpers.appendField(currentRequest, sb, 0);
                    sb.append(':');
                    ValueHelpers.appendField(currentRequest, sb, 1);
                    LoggerFacade.logWarnMessage("assistant.Rpc", CommonUtils.appendPairToString(callError, " failed: ", sb));
                    if (callId == null) {
                        break done;
                    }
                    long callIdValue = callId.longValue();
                    Object[] fields = new Object[4];
                    fields[2] = new Long(callIdValue);
                    Object serviceId = currentRequest.getField(0);
                    fields[0] = serviceId == null ? HyperThriftBase.EXPLICIT_NULL : serviceId;
                    Object errorText = callError.toString();
                    response = wrapResponse(errorText == null ? HyperThriftBase.EXPLICIT_NULL : errorText, fields, 3);
                }
                // The sender is read from the restored Rpc, so a sender assigned while the method
                // was suspended is the one used.
                RpcSender rpcSender = currentRpc.sender;
                if (rpcSender == null) {
                    nullSenderBuilder = StringUtil.startMessage("can't send response of ");
                    ValueHelpers.appendField(currentRequest, nullSenderBuilder, 0);
                    LoggerFacade.logErrorMessage("assistant.Rpc",
                            StringUtil.finishMessage(" call, rpcSender is null",
                            nullSenderBuilder.append(':').append(currentRequest.getField(1))));
                    break done;
                }
                Object[] rpcFields = new Object[2];
                rpcFields[1] = response;
                Object[] builtRpcFields = ValueHelpers.buildFields(rpcFields);
                HyperThriftBase data = new RpcData(0);
                data.initialize("com.facebook.messenger.assistant.thrift.RpcData", builtRpcFields);
                ByteBuffer buffer = HyperThriftCodec.serialize(data, "com.facebook.messenger.assistant.thrift.RpcData");
                // A send failure is logged below with the throwable; the caller still receives
                // Unit.
                try {
                    rpcSender.send(buffer);
                    break done;
                } catch (Exception e) {
                    sendError = e;
                    sendErrorBuilder = StringUtil.startMessage("service ");
                    ValueHelpers.appendField(currentRequest, sendErrorBuilder, 0);
                    sendErrorBuilder.append(" failed to send response ");
                    descriptionKind = 36;
                }
            }
            // Shared error log for both failed sends, combining the path's message, the request
            // and the kind value set on that path.
            LoggerFacade.logErrorThrowable("assistant.Rpc",
                    StringUtil.finishMessage(" back", sendErrorBuilder.append(new RequestAwareness(currentRequest, descriptionKind))), sendError);
        }
        return Unit.INSTANCE;
    }
}
