/*
 * Sends amendments for one session over a stream obtained from the client: a new interaction id, a
 * declarative device context, or an action response with an ack. Each of the three update methods
 * is suspendable and keeps a frame with a resume label. At label 0 it logs, stores its arguments
 * in the frame and asks the client's DeviceEventHandler for the stream, returning the suspended
 * marker if that call suspends. At label 1 it restores the arguments after resumption. With the
 * stream in hand, each method logs an event and a marker point, then reads the hyrax_with_ack
 * flag: when on, it sends a HyraxAmendment built through buildPayload and sendAmendment; when off,
 * the interaction and context updates write a text-protocol payload in binary form and send it as
 * a string, while the action response does nothing.
 */
package com.lorletix.assistant.metaai.interaction;

import app.assistant.AccessConfigBase;
import app.assistant.BinaryOutputProtocol;
import app.assistant.CommonHelpers;
import app.assistant.CommonUtils;
import app.assistant.ContextKeys;
import app.assistant.DelegatingCodec;
import app.assistant.DeviceContinuation;
import app.assistant.DeviceEventHandler;
import app.assistant.EventLogger;
import app.assistant.ExtrinsicsContinuation;
import app.assistant.HyperThriftBuilder;
import app.assistant.HyperThriftSerializerCache;
import app.assistant.HyraxStream;
import app.assistant.InteractionIdContinuation;
import app.assistant.LazyFactory2;
import app.assistant.LazyValueFactory;
import app.assistant.LoggerFacade;
import app.assistant.LoggerHolder;
import app.assistant.StreamMarkerPoint;
import app.assistant.ObjectFactories;
import app.assistant.Preconditions2;
import app.assistant.ResultUtils;
import app.assistant.ScopedProvider;
import app.assistant.StreamMarkers;
import app.assistant.StringUtil;
import app.assistant.StringUtils;
import app.assistant.ThriftMetadata;
import app.assistant.ThriftValueWriter;
import app.assistant.TraceSpanBase;
import app.assistant.ValueHelpers;

import android.content.Context;

import com.facebook.hyperthrift.HyperThriftBase;
import com.facebook.hyperthrift.HyperThriftBase$Builder;
import com.facebook.systrace.Systrace;
import com.lorletix.assistant.agentic.hyperthrift.HyraxAmendmentAck;
import com.lorletix.assistant.agentic.hyperthrift.HyraxAmendmentDeclarativeContext;
import com.lorletix.assistant.agentic.hyperthrift.HyraxAmendmentNewInteraction;
import com.lorletix.assistant.agentic.hyperthrift.HyraxAmendmentPayload;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Reflection;

public final class HyraxSession {
    /**
     * Random UUID string made once per instance; it tags the logger and becomes field 0 of every
     * ack-style amendment.
     */
    public final String sessionId;
    /**
     * Source of feature flags; each update reads the hyrax_with_ack flag from it at call time, so
     * the wire format can differ from one call to the next.
     */
    public final ScopedProvider featureFlags;
    /**
     * Provides the DeviceEventHandler whose handle call yields the HyraxStream that each update
     * writes to.
     */
    public final ScopedProvider client;
    /**
     * Provides the event logger; the constructor stamps its tag with sessionId, so events logged
     * through it carry the session.
     */
    public final ScopedProvider logger;
    /**
     * Holds the marker logger used to mark the point just before a request is sent and to annotate
     * the size of what is sent.
     */
    public final ScopedProvider markers;

    public HyraxSession(Context context) {
        // Rejects a null context before any provider is built; only the client provider is created
        // from the context.
        Preconditions2.checkNotNullParam(context, 0);
        sessionId = Preconditions2.newUuidString();
        featureFlags = LazyValueFactory.create(ContextKeys.FEATURE_FLAGS);
        client = LazyFactory2.create(context, ContextKeys.CLIENT);
        logger = LazyValueFactory.create(ContextKeys.LOGGER);
        markers = LazyValueFactory.create(ContextKeys.MARKERS);
        LoggerFacade.logDebugMessage("HyraxSession", CommonUtils.concatTwoToString("Init Hyrax Session: ", sessionId, ValueHelpers.newStringBuilder()));
        // Must run after sessionId is assigned above, otherwise the logger would be tagged with
        // null.
        ScopedProvider.getFieldProvider(logger).tag = sessionId;
    }

    /**
     * Sends a new interaction id over the session's stream. Returns COROUTINE_SUSPENDED while the
     * stream is still being obtained and Unit once the id is sent; on the text path a send failure
     * destroys the stream and throws IOException.
     */
    public final Object updateInteractionId(String interactionId, Continuation continuation) throws IOException {
        HyraxSession session = this;
        String currentInteractionId = interactionId;
        InteractionIdContinuation frame;
        int label;
        // Reuse the caller's frame when resuming; otherwise start a new one.
        if (continuation instanceof InteractionIdContinuation && (frame = (InteractionIdContinuation) continuation).typeTag == 6 && ((label = frame.state) & 0x80000000) != 0) {
            // The high bit of state marks a resumed call; subtracting Integer.MIN_VALUE clears it
            // and leaves the plain label, e.g. 0x80000001 becomes 1.
            frame.state = label - Integer.MIN_VALUE;
        } else {
            frame = new InteractionIdContinuation(this, continuation, 6);
        }
        Object result = frame.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = frame.state;
        if (state != 0) {
            // This method only ever stores labels 0 and 1, so any other value throws.
            if (state != 1) {
                throw StringUtil.unreachableState();
            }
            // Resumed at label 1: the locals from the first entry are gone, so the id and session
            // saved in the frame before suspension are read back.
            currentInteractionId = (String) frame.interactionId;
            session = (HyraxSession) frame.session;
            // A failure delivered as the result of the stream lookup is rethrown here instead of
            // being cast to a stream.
            ResultUtils.throwOnFailure(result);
        } else {
            ResultUtils.throwOnFailure(result);
            LoggerFacade.logDebugMessage("HyraxSession", CommonUtils.concatTwoToString("updateInteractionId: ", interactionId, ValueHelpers.newStringBuilder()));
            DeviceEventHandler deviceEventHandler = (DeviceEventHandler) ScopedProvider.getValue(client);
            // The session, the id and label 1 go into the frame before handle runs, so a suspended
            // handle can resume this method at the right point.
            InteractionIdContinuation.resumeAt(this, interactionId, frame, 1);
            result = deviceEventHandler.handle(frame);
            // If handle suspended, the marker goes up to the caller; this method is entered again
            // later with the stream in frame.result.
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Both paths meet here with the stream, whether handle returned it directly or it arrived
        // on resumption.
        HyraxStream hyraxStream = (HyraxStream) result;
        EventLogger eventLogger = ScopedProvider.getFieldProvider(session.logger);
        String streamId = hyraxStream.streamId;
        EventLogger.logEvent(null, eventLogger, streamId, currentInteractionId, "AMENDMENT_REQUEST_INTERACTION_ID_SEND", null, null, null);
        LoggerHolder markerHolder = session.markers.delegate;
        StreamMarkers.markPoint(LoggerHolder.getQpl(markerHolder), StreamMarkerPoint.BEFORE_REQUEST_SENT, "interaction_id", TimeUnit.NANOSECONDS);
        // Here the size is the id's char count; the other two updates measure encoded bytes.
        LoggerHolder.getQpl(markerHolder).markerAnnotate(878720903, "client_interaction_id_bytes", (long) currentInteractionId.length());
        // Read once per call; it picks between the ack-style amendment and the text-protocol
        // payload.
        boolean withAck = ScopedProvider.getLoggerProvider(session.featureFlags).isEnabled("assistant_on_oculus:hyrax_with_ack");
        Object[] interactionFields = CommonHelpers.singleElementArray(currentInteractionId);
        if (withAck) {
            HyperThriftBase newInteraction = new HyraxAmendmentNewInteraction(0);
            newInteraction.initFields("com.lorletix.assistant.agentic.hyperthrift.HyraxAmendmentNewInteraction", interactionFields);
            // Index 1 of the payload union holds a new interaction; buildPayload leaves the other
            // two slots empty.
            HyraxAmendmentPayload payload = buildPayload(newInteraction, 1);
            // The amendment's fields are the session id at 0 and the interaction id at 1;
            // sendAmendment adds the payload at 2.
            HyperThriftBase$Builder builder = new HyperThriftBuilder(3);
            builder.setField(0, session.sessionId);
            Object[] amendmentFields = builder.fields;
            amendmentFields[1] = currentInteractionId;
            sendAmendment(hyraxStream, payload, amendmentFields);
        } else {
            // Without ack support the payload is serialized and sent as text.
            HyperThriftBase newInteraction = new com.lorletix.assistant.hyrax.hyperthrift.HyraxAmendmentNewInteraction(0);
            newInteraction.initFields("com.lorletix.assistant.hyrax.hyperthrift.HyraxAmendmentNewInteraction", interactionFields);
            // Builds the text payload's fields from a four-slot array with the new interaction at
            // index 1.
            Object[] payloadFields = ObjectFactories.storeAndBuild(newInteraction, new Object[4], 1);
            int length = payloadFields.length;
            int setIndex = -1;
            // A union may carry only one set field.
            for (int index = 0; index < length; index++) {
                Object value = payloadFields[index];
                // Slots holding null or EXPLICIT_NULL count as unset. With only slot 1 filled,
                // setIndex ends at 1 and nothing is thrown; a second filled slot throws an error
                // naming both indices.
                if (value != null && value != HyperThriftBase.EXPLICIT_NULL) {
                    if (setIndex >= 0) {
                        throw StringUtils.newUnionFieldError("Multiple eligible values for union field: ", ", ", setIndex, index);
                    }
                    setIndex = index;
                }
            }
            try {
                // The payload is written with a binary protocol into memory, then turned into a
                // String with the platform default charset and passed to sendPayload.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                BinaryOutputProtocol binaryOutputProtocol = new BinaryOutputProtocol(byteArrayOutputStream);
                DelegatingCodec delegatingCodec = new DelegatingCodec(binaryOutputProtocol);
                ThriftMetadata metadata = HyperThriftSerializerCache.getSerializer().metadata;
                ThriftValueWriter hyperThriftWriter = new ThriftValueWriter(metadata, delegatingCodec);
                // The trace section is closed in finally, so a write failure still ends it.
                long traceId = TraceSpanBase.begin("com.lorletix.assistant.hyrax.hyperthrift.HyraxAmendmentPayload");
                try {
                    ThriftValueWriter.write(textPayload(payloadFields), hyperThriftWriter, "com.lorletix.assistant.hyrax.hyperthrift.HyraxAmendmentPayload");
                } finally {
                    Systrace.endSection(traceId);
                }
                // Closing a ByteArrayOutputStream has no effect on its bytes; toString still reads
                // them.
                byteArrayOutputStream.close();
                HyraxStream.sendPayload(hyraxStream, byteArrayOutputStream.toString());
            } catch (Exception e) {
                LoggerFacade.logErrorThrowable("HyraxStream", "Failed to send payload", e);
                EventLogger streamLogger = ScopedProvider.getFieldProvider(hyraxStream.qplLogger);
                StringBuilder sb = ValueHelpers.newStringBuilder();
                sb.append("Failed to send payload with exception ");
                sb.append(Reflection.getOrCreateKotlinClass(e.getClass()));
                EventLogger.logEventSimple(streamLogger, streamId, null, "STREAM_SEND_ERROR", null, null,
                        StringUtil.appendToString(", destroying stream", sb.append(e)));
                HyraxStream.destroy(hyraxStream);
                throw new IOException("Failed to send payload", e);
            }
        }
        // Reached on both the ack and text paths once the send has been issued.
        return Unit.INSTANCE;
    }

    /**
     * Sends a device context string for an interaction along the same suspend-then-send path as
     * updateInteractionId, with a frame that saves three values.
     */
    public final Object updateDeclarativeContext(String interactionId, String deviceContext, Continuation continuation) throws IOException {
        HyraxSession session = this;
        String currentInteractionId = interactionId;
        // The id is held as an Object so that a null id can be replaced by EXPLICIT_NULL in the
        // text-protocol fields.
        Object interactionIdValue = currentInteractionId;
        String currentDeviceContext = deviceContext;
        DeviceContinuation frame;
        int label;
        // Reuse the caller's frame when resuming; otherwise start a new one.
        if (continuation instanceof DeviceContinuation && (frame = (DeviceContinuation) continuation).typeTag == 5 && ((label = frame.state) & 0x80000000) != 0) {
            // Same high-bit clearing as in updateInteractionId, applied to this method's own frame
            // type.
            frame.state = label - Integer.MIN_VALUE;
        } else {
            frame = new DeviceContinuation(this, continuation, 5);
        }
        Object result = frame.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = frame.state;
        if (state != 0) {
            if (state != 1) {
                throw StringUtil.unreachableState();
            }
            // On resumption the context, the id and the session come back from the frame, because
            // the first entry's locals are lost.
            currentDeviceContext = (String) frame.deviceContext;
            currentInteractionId = (String) frame.interactionId;
            interactionIdValue = currentInteractionId;
            session = (HyraxSession) frame.session;
            ResultUtils.throwOnFailure(result);
        } else {
            ResultUtils.throwOnFailure(result);
            LoggerFacade.logDebugMessage("HyraxSession", CommonUtils.concatTwoToString("updateDeclarativeContext: ", interactionId, ValueHelpers.newStringBuilder()));
            DeviceEventHandler deviceEventHandler = (DeviceEventHandler) ScopedProvider.getValue(client);
            frame.session = this;
            frame.interactionId = interactionId;
            frame.deviceContext = deviceContext;
            // Label 1 is set last, just before handle, so a suspension resumes into the restore
            // branch above.
            frame.state = 1;
            result = deviceEventHandler.handle(frame);
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        HyraxStream hyraxStream = (HyraxStream) result;
        LoggerHolder loggerHolder = session.logger.delegate;
        EventLogger eventLogger = LoggerHolder.getEventLogger(loggerHolder);
        String streamId = hyraxStream.streamId;
        // Two events are logged: one without the context, then one that carries the full context
        // string.
        EventLogger.logEvent(null, eventLogger, streamId, currentInteractionId, "AMENDMENT_REQUEST_DEVICE_CONTEXT_SEND_NO_PAYLOAD", null, null, null);
        EventLogger.logEvent(null, LoggerHolder.getEventLogger(loggerHolder), streamId, currentInteractionId, "AMENDMENT_REQUEST_DEVICE_CONTEXT_SEND", currentDeviceContext, null, null);
        LoggerHolder markerHolder = session.markers.delegate;
        StreamMarkers.markPoint(LoggerHolder.getQpl(markerHolder), StreamMarkerPoint.BEFORE_REQUEST_SENT, "device_context", TimeUnit.NANOSECONDS);
        // The size is the length of the context's encoded bytes, not its char count.
        LoggerHolder.getQpl(markerHolder).markerAnnotate(878720903, "client_device_context_bytes", (long) Preconditions2.encodeToBytes(currentDeviceContext).length);
        if (ScopedProvider.getLoggerProvider(session.featureFlags).isEnabled("assistant_on_oculus:hyrax_with_ack")) {
            Object[] contextFields = CommonHelpers.singleElementArray(currentDeviceContext);
            HyperThriftBase declarativeContext = new HyraxAmendmentDeclarativeContext(0);
            declarativeContext.initFields("com.lorletix.assistant.agentic.hyperthrift.HyraxAmendmentDeclarativeContext", contextFields);
            // Slot 0 of the payload union carries the declarative context.
            HyraxAmendmentPayload payload = buildPayload(declarativeContext, 0);
            HyperThriftBase$Builder builder = new HyperThriftBuilder(3);
            builder.setField(0, session.sessionId);
            builder.setField(1, interactionIdValue);
            sendAmendment(hyraxStream, payload, builder.fields);
        } else {
            // Without ack support the payload is serialized and sent as text.
            Object[] contextFields = HyperThriftBase$Builder.buildFields(new Object[]{interactionIdValue == null ? HyperThriftBase.EXPLICIT_NULL : interactionIdValue, currentDeviceContext});
            HyperThriftBase declarativeContext = new com.lorletix.assistant.hyrax.hyperthrift.HyraxAmendmentDeclarativeContext(0);
            declarativeContext.initFields("com.lorletix.assistant.hyrax.hyperthrift.HyraxAmendmentDeclarativeContext", contextFields);
            // The context takes index 0 of the four-slot payload array, where the new interaction
            // took index 1.
            Object[] payloadFields = ObjectFactories.storeAndBuild(declarativeContext, new Object[4], 0);
            int length = payloadFields.length;
            int setIndex = -1;
            // A union may carry only one set field.
            for (int index = 0; index < length; index++) {
                Object value = payloadFields[index];
                if (value != null && value != HyperThriftBase.EXPLICIT_NULL) {
                    if (setIndex >= 0) {
                        throw StringUtils.newUnionFieldError("Multiple eligible values for union field: ", ", ", setIndex, index);
                    }
                    setIndex = index;
                }
            }
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                BinaryOutputProtocol binaryOutputProtocol = new BinaryOutputProtocol(byteArrayOutputStream);
                DelegatingCodec delegatingCodec = new DelegatingCodec(binaryOutputProtocol);
                ThriftMetadata metadata = HyperThriftSerializerCache.getSerializer().metadata;
                ThriftValueWriter hyperThriftWriter = new ThriftValueWriter(metadata, delegatingCodec);
                long traceId = TraceSpanBase.begin("com.lorletix.assistant.hyrax.hyperthrift.HyraxAmendmentPayload");
                try {
                    ThriftValueWriter.write(textPayload(payloadFields), hyperThriftWriter, "com.lorletix.assistant.hyrax.hyperthrift.HyraxAmendmentPayload");
                } finally {
                    Systrace.endSection(traceId);
                }
                byteArrayOutputStream.close();
                HyraxStream.sendPayload(hyraxStream, byteArrayOutputStream.toString());
            } catch (Exception e) {
                LoggerFacade.logErrorThrowable("HyraxStream", "Failed to send payload", e);
                EventLogger streamLogger = ScopedProvider.getFieldProvider(hyraxStream.qplLogger);
                StringBuilder sb = ValueHelpers.newStringBuilder();
                sb.append("Failed to send payload with exception ");
                sb.append(Reflection.getOrCreateKotlinClass(e.getClass()));
                EventLogger.logEventSimple(streamLogger, streamId, null, "STREAM_SEND_ERROR", null, null,
                        StringUtil.appendToString(", destroying stream", sb.append(e)));
                HyraxStream.destroy(hyraxStream);
                throw new IOException("Failed to send payload", e);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sends an ack for an action response. Unlike the other updates it has no text-protocol form:
     * when the flag is off it returns Unit without requesting a stream.
     */
    public final Object updateActionResponse(String interactionId, String ackId, String ackPayload, Continuation continuation) throws IOException {
        HyraxSession session = this;
        // Held as an Object so that a null ack id can be replaced by EXPLICIT_NULL in the ack
        // fields.
        Object ackIdValue = ackId;
        String currentInteractionId = interactionId;
        String currentAckPayload = ackPayload;
        ExtrinsicsContinuation frame;
        int label;
        // Reuse the caller's frame when resuming; otherwise start a new one.
        if (continuation instanceof ExtrinsicsContinuation && (frame = (ExtrinsicsContinuation) continuation).typeTag == 5 && ((label = frame.state) & 0x80000000) != 0) {
            // The typeTag alone cannot tell the frames apart, since DeviceContinuation also uses
            // 5; the instanceof test does that.
            frame.state = label - Integer.MIN_VALUE;
        } else {
            frame = new ExtrinsicsContinuation(this, continuation, 5);
        }
        Object result = frame.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = frame.state;
        if (state != 0) {
            if (state != 1) {
                throw StringUtil.unreachableState();
            }
            currentAckPayload = (String) frame.ackPayload;
            ackIdValue = frame.ackId;
            // The frame keeps the interaction id in its actionId field.
            currentInteractionId = (String) frame.actionId;
            session = (HyraxSession) frame.session;
            ResultUtils.throwOnFailure(result);
        } else {
            ResultUtils.throwOnFailure(result);
            // The flag is checked before the stream is requested, so a disabled flag never reaches
            // the client.
            if (!ScopedProvider.getLoggerProvider(featureFlags).isEnabled("assistant_on_oculus:hyrax_with_ack")) {
                LoggerFacade.logDebugMessage("HyraxSession", "updateActionResponse: no-op");
                return Unit.INSTANCE;
            }
            StringBuilder sb = ValueHelpers.newStringBuilder();
            // The log line reads "updateActionResponse: i1, ackId: a1, ackPayload: p1" for the
            // arguments i1, a1 and p1.
            CommonUtils.appendThreeStrings("updateActionResponse: ", interactionId, ", ackId: ", sb);
            CommonUtils.appendThreeStrings(ackId, ", ackPayload: ", ackPayload, sb);
            LoggerFacade.logDebugMessage("HyraxSession", sb.toString());
            DeviceEventHandler deviceEventHandler = (DeviceEventHandler) ScopedProvider.getValue(client);
            frame.session = this;
            // Saves the three arguments and label 1 into the frame before handle can suspend.
            ExtrinsicsContinuation.resumeAt(interactionId, ackId, ackPayload, frame, 1);
            result = deviceEventHandler.handle(frame);
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        HyraxStream hyraxStream = (HyraxStream) result;
        EventLogger.logEvent(null, ScopedProvider.getFieldProvider(session.logger), hyraxStream.streamId, currentInteractionId, "AMENDMENT_REQUEST_ACTION_RESPONSE_SEND", currentAckPayload, null, null);
        LoggerHolder markerHolder = session.markers.delegate;
        StreamMarkers.markPoint(LoggerHolder.getQpl(markerHolder), StreamMarkerPoint.BEFORE_REQUEST_SENT, "action_response", TimeUnit.NANOSECONDS);
        LoggerHolder.getQpl(markerHolder).markerAnnotate(878720903, "client_action_response_bytes", (long) Preconditions2.encodeToBytes(currentAckPayload).length);
        // The ack's fields are the ack id, or EXPLICIT_NULL when it is null, followed by the
        // payload string.
        Object[] ackFields = HyperThriftBase$Builder.buildFields(new Object[]{ackIdValue == null ? HyperThriftBase.EXPLICIT_NULL : ackIdValue, currentAckPayload});
        HyperThriftBase ack = new HyraxAmendmentAck(0);
        ack.initFields("com.lorletix.assistant.agentic.hyperthrift.HyraxAmendmentAck", ackFields);
        // Slot 2 of the payload union carries the ack.
        HyraxAmendmentPayload payload = buildPayload(ack, 2);
        HyperThriftBase$Builder builder = new HyperThriftBuilder(3);
        builder.setField(0, session.sessionId);
        builder.setField(1, currentInteractionId);
        sendAmendment(hyraxStream, payload, builder.fields);
        return Unit.INSTANCE;
    }

    /**
     * Builds an agentic payload union with value at fieldIndex and the other two slots empty;
     * callers use 0 for a context, 1 for a new interaction and 2 for an ack. Any fieldIndex
     * outside 0 to 2 throws on the array write.
     */
    public static HyraxAmendmentPayload buildPayload(Object value, int fieldIndex) {
        Object[] fields = new Object[3];
        fields[fieldIndex] = value;
        Object[] builtFields = HyperThriftBase$Builder.buildFields(fields);
        HyraxAmendmentPayload payload = new HyraxAmendmentPayload(0);
        payload.initFields("com.lorletix.assistant.agentic.hyperthrift.HyraxAmendmentPayload", builtFields);
        payload.checkUnion();
        return payload;
    }

    /**
     * Writes the payload into slot 2 of the caller's three-slot array, which changes that array,
     * then wraps all three fields in a HyraxAmendment and sends it. Callers fill slots 0 and 1
     * first; an IOException from send is passed up.
     */
    public static void sendAmendment(HyraxStream hyraxStream, Object payload, Object[] fields) throws IOException {
        fields[2] = payload;
        Object[] builtFields = HyperThriftBase$Builder.buildFields(fields);
        com.lorletix.assistant.agentic.hyperthrift.HyraxAmendment amendment = new com.lorletix.assistant.agentic.hyperthrift.HyraxAmendment(0);
        amendment.initFields("com.lorletix.assistant.agentic.hyperthrift.HyraxAmendment", builtFields);
        hyraxStream.send(amendment);
    }

    /** The text-protocol payload union of the given fields. */
    private static HyperThriftBase textPayload(Object[] payloadFields) {
        HyperThriftBase payload = new com.lorletix.assistant.hyrax.hyperthrift.HyraxAmendmentPayload();
        // The fields are used as given; both callers have already checked that at most one of them
        // is set.
        payload.initFields("com.lorletix.assistant.hyrax.hyperthrift.HyraxAmendmentPayload", payloadFields);
        return payload;
    }
}
