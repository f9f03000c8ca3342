/*
 * Receives callbacks from a realtime request stream and applies them to the HyraxStream reached
 * through a StreamHolder. onData turns each payload into text and, depending on the hyrax_with_ack
 * config flag, either deserializes a HyraxResponse or classifies the text by substrings. It then
 * logs events, launches coroutine tasks for actions, and records AFTER_RESPONSE_RECEIVED markers
 * for amendment replies. onTermination and onFlowStatus map integer codes to enums with an UNKNOWN
 * fallback, then move the stream's lifecycle state, cancel its ack and ping jobs, or record a
 * failure and destroy it. Each callback that touches the stream does nothing once its closed flag
 * is set.
 */
package app.assistant;

import android.content.Context;
import android.content.Intent;

import com.facebook.hyperthrift.HyperThriftBase;
import com.facebook.hyperthrift.reflect.GeneratedHyperThriftClassLookup;
import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.realtime.requeststream.streameventhandler.StreamEventHandler;
import com.lorletix.assistant.agentic.hyperthrift.HyraxResponse;
import com.lorletix.assistant.metaai.interaction.HyraxActionPayload;
import com.lorletix.assistant.metaai.interaction.HyraxGarvoriaPayload;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class HyraxStreamEventHandler implements StreamEventHandler {
   /**
    * Used only to tag this handler's log lines, for example "StreamEventHandler with
    * UUID(<uuid>).onData".
    */
   public final String uuid;
   /**
    * Its session is the HyraxStream that onData, onTermination and onFlowStatus read and update;
    * onLog never touches it.
    */
   public final StreamHolder stream;

   /**
    * Results leave this method as a launched coroutine task, logged events, or a performance
    * marker; every path that launches a task or rejects the response returns before the marker
    * code at the end.
    */
   @Override
   public final void onData(byte[] data) {
      Preconditions2.checkParameter(data, 0);
      LoggerFacade.logInfoMessage("RequestStreamService", StringUtils.concat("StreamEventHandler with UUID(", this.uuid, ").onData"));
      HyraxStream hyraxStream = this.stream.session;
      // Data arriving after the stream is closed is dropped without any log event or marker.
      if (!hyraxStream.closed.get()) {
         ActionRequest request = (ActionRequest) ScopedProvider.getValue(hyraxStream.systemProvider);
         String streamId = hyraxStream.streamId;
         Charset charset = StandardCharsets.UTF_8;
         // The bytes are decoded as UTF-8 once; this text feeds both decoding branches, the
         // substring checks and every size annotation, which use response.length() (UTF-16 chars)
         // rather than data.length.
         String response = new String(data, charset);
         QuickPerformanceLogger logger;
         long length;
         String annotation;
         // Breaking out of this block records the device context marker; falling through records the interaction id marker.
         deviceContext: {
            // With the flag on, the payload is parsed as a structured HyraxResponse; with it off,
            // the raw text is matched against known substrings in the else branch.
            if (ScopedProvider.getLoggerProvider(request.configProvider).isEnabled("assistant_on_oculus:hyrax_with_ack")) {
               HyperThriftBase deviceContextAmendment;
               HyperThriftBase hyraxResponse;
               try {
                  // The text is turned back into UTF-8 bytes and wrapped in a stream because the
                  // thrift reader consumes an input stream, not a String.
                  byte[] bytes = response.getBytes(StandardCharsets.UTF_8);
                  ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
                  BinaryOutputProtocol config = new BinaryOutputProtocol(0, 0);
                  // Set here, before the try, so it is definitely assigned when the amendment
                  // carries no amendment data.
                  deviceContextAmendment = null;
                  config.buffer = null;
                  config.inputStream = inputStream;
                  TProtocolReader reader = new JsonCodec(config);
                  HyperThrift thriftContext = HyperThriftSerializerCache.getSerializer();
                  ThriftMetadata resolver = thriftContext.metadata;
                  GeneratedHyperThriftClassLookup lookup = thriftContext.lookup;
                  // The reader resolves the target type by its fully qualified name, using the
                  // metadata and class lookup from the cached serializer.
                  hyraxResponse = (HyraxResponse) ThriftValueReader.read(new ThriftValueReader(resolver, lookup, reader), "com.lorletix.assistant.agentic.hyperthrift.HyraxResponse");
                  // A null result ends processing silently, whereas an exception below also
                  // records an ACTION_RECEIVED failure event.
                  if (hyraxResponse == null) {
                     return;
                  }
               } catch (Exception e) {
                  LoggerFacade.logErrorThrowable("HyraxResponseHandler", "Failed to deserialize HyraxResponse", e);
                  EventLogger.logFailure(ScopedProvider.getFieldProvider(request.eventLoggerProvider), streamId, null, "ACTION_RECEIVED", CommonUtils.concatWith("Failed to deserialize HyraxResponse: ", e.getMessage(), ValueHelpers.newStringBuilder()), null, null);
                  return;
               }

               // Field 0 holds an amendment reply; field 1, a publish event, is considered only
               // when field 0 is absent.
               HyperThriftBase amendmentResponse = (HyperThriftBase) hyraxResponse.readField(0);
               if (amendmentResponse == null) {
                  if (hyraxResponse.readField(1) != null) {
                     StringUtils.logWithPrefix("Received publish event: ", response, "HyraxResponseHandler");
                     EventLogger.logEvent(null, ScopedProvider.getFieldProvider(request.eventLoggerProvider), streamId, null, "ACTION_RECEIVED", response, null, null);
                     LoggerHolder holder = request.metricsLogger.delegate;
                     // The same marker point and payload-size annotation are recorded in the
                     // flag-off action_payload branch, so both modes report received actions
                     // alike.
                     LoggerHolder.getLogger(holder).markerPoint(878720903, "ACTION_RECEIVED");
                     LoggerHolder.getLogger(holder).markerAnnotate(878720903, "client_action_payload_bytes", (long) response.length());
                     HyperThriftBase publishEvent = (HyperThriftBase) hyraxResponse.readField(1);
                     // Publish-event fields 0 to 3 are interaction id, request id, domain type and
                     // event data.
                     String interactionId = ValueHelpers.getString(publishEvent, 0);
                     String requestId = ValueHelpers.getString(publishEvent, 1);
                     String domainType = ValueHelpers.getString(publishEvent, 2);
                     HyperThriftBase eventData = (HyperThriftBase) publishEvent.readField(3);
                     Preconditions2.checkNotNull(interactionId);
                     // An action is launched only when isCurrentInteraction accepts this stream
                     // and interaction id, eventData is present and its field 0 is set; otherwise
                     // the event stays logged above but no task runs.
                     if (ActionRequest.isCurrentInteraction(request, streamId, interactionId, response) && eventData != null) {
                        HyperThriftBase actionData = (HyperThriftBase) eventData.readField(0);
                        if (actionData != null) {
                           String actionInteractionId = ValueHelpers.getString(actionData, 0);
                           CoroutineScope taskContext = ContextFactory.create(request.scopeProvider);
                           // The task runs on a scope built from request.scopeProvider; onData
                           // returns without waiting for it.
                           CoroutineLauncher.launch(new ActionIntentSuspendLambda(request, requestId, domainType, actionInteractionId, null, 0), taskContext);
                           return;
                        }
                     }
                     return;
                  }

                  // Reached when neither field 0 nor field 1 is set; the reply is recorded as an
                  // ON_DATA_RESULT_RECEIVED failure and no marker is written.
                  StringUtils.logErrorWithPrefix("Unknown HyraxWithAck response type: ", response, "HyraxResponseHandler");
                  EventLogger.logFailure(ScopedProvider.getFieldProvider(request.eventLoggerProvider), streamId, null, "ON_DATA_RESULT_RECEIVED", CommonUtils.concatWith("Unknown HyraxWithAck response: ", response, ValueHelpers.newStringBuilder()), null, null);
                  return;
               }

               // Amendment fields are 0 session id, 1 interaction id and 2 amendment data, whose
               // fields 0 and 1 are the device-context and interaction-id results.
               String sessionId = ValueHelpers.getString(amendmentResponse, 0);
               String interactionId = ValueHelpers.getString(amendmentResponse, 1);
               HyperThriftBase amendmentData = (HyperThriftBase) amendmentResponse.readField(2);
               HyperThriftBase interactionIdAmendment = null;
               if (amendmentData != null) {
                  deviceContextAmendment = (HyperThriftBase) amendmentData.readField(0);
                  interactionIdAmendment = (HyperThriftBase) amendmentData.readField(1);
               }

               LoggerFacade.logInfoMessage("HyraxResponseHandler", StringUtils.concatAll("Received amendment response for sessionId: ", sessionId, " and interactionId: ", interactionId));
               // The device-context result takes precedence: when present, the interaction-id
               // result is never examined, and a null success flag returns with no marker at all.
               if (deviceContextAmendment != null) {
                  Boolean success = (Boolean) deviceContextAmendment.readField(0);
                  String message = ValueHelpers.getString(deviceContextAmendment, 1);
                  if (success != null) {
                     StringBuilder builder = ValueHelpers.newStringBuilder();
                     CommonUtils.appendBooleanMessage(success, "Declarative context amendment returned: ", " with message: ", builder);
                     LoggerFacade.logInfoMessage("HyraxResponseHandler", StringUtil.finishWithString(message, builder));
                     ActionRequest.logAmendment(request, response, "AMENDMENT_REQUEST_DEVICE_CONTEXT_RECEIVE", streamId, success);
                     // Leaves the labeled block so the device_context marker below is recorded
                     // instead of the interaction_id one.
                     break deviceContext;
                  }
                  return;
               }

               // An amendment with neither result is only logged at info level above; no event or
               // marker follows.
               if (interactionIdAmendment == null) {
                  return;
               }

               Boolean success = (Boolean) interactionIdAmendment.readField(0);
               String message = ValueHelpers.getString(interactionIdAmendment, 1);
               if (success == null) {
                  return;
               }

               StringBuilder builder = ValueHelpers.newStringBuilder();
               CommonUtils.appendBooleanMessage(success, "Interaction id amendment returned: ", " with message: ", builder);
               LoggerFacade.logInfoMessage("HyraxResponseHandler", StringUtil.finishWithString(message, builder));
               // Falls out of the if so control reaches the interaction_id marker after the else
               // branch.
               ActionRequest.logAmendment(request, response, "AMENDMENT_REQUEST_INTERACTION_ID_RECEIVE", streamId, success);
            } else {
               // Substrings are tested in a fixed order and the first match wins: "updated to",
               // then "declarative context", "action_payload", "garvoria_payload". For example,
               // text containing both "updated to" and "action_payload" is handled as an
               // interaction id amendment and no action is launched.
               if (!EmptyChecks.contains(response, "updated to")) {
                  // Device-context amendment text breaks out to the device_context marker.
                  if (EmptyChecks.contains(response, "declarative context")) {
                     StringUtils.logWithPrefix("Declarative context amendment returned: ", response, "HyraxResponseHandler");
                     EventLogger.logEvent(null, ScopedProvider.getFieldProvider(request.eventLoggerProvider), streamId, null, "AMENDMENT_REQUEST_DEVICE_CONTEXT_RECEIVE", response, null, null);
                     break deviceContext;
                  }

                  CoroutineScope taskContext;
                  Function2 task;
                  if (EmptyChecks.contains(response, "action_payload")) {
                     StringUtils.logWithPrefix("Received action: ", response, "HyraxResponseHandler");
                     ScopedProvider eventLoggerProvider = request.eventLoggerProvider;
                     EventLogger.logEvent(null, ScopedProvider.getFieldProvider(eventLoggerProvider), streamId, null, "ACTION_RECEIVED", response, null, null);
                     LoggerHolder holder = request.metricsLogger.delegate;
                     LoggerHolder.getLogger(holder).markerPoint(878720903, "ACTION_RECEIVED");
                     LoggerHolder.getLogger(holder).markerAnnotate(878720903, "client_action_payload_bytes", (long) response.length());

                     HyraxActionPayload payload;
                     try {
                        // Decoded as JSON through request.jsonSerializer; a null payload returns
                        // with no failure event, while a decode exception records one under
                        // ACTION_RECEIVED.
                        payload = (HyraxActionPayload) request.jsonSerializer.decodeFromString(HyraxActionPayloadSerializer.INSTANCE, response);
                        if (payload == null) {
                           return;
                        }
                     } catch (Exception e) {
                        LoggerFacade.logErrorThrowable("HyraxResponseHandler", "Failed to deserialize action payload", e);
                        EventLogger.logFailure(ScopedProvider.getFieldProvider(eventLoggerProvider), streamId, null, "ACTION_RECEIVED", CommonUtils.concatObject(e, "Failed to deserialize action payload: ", ValueHelpers.newStringBuilder()), null, null);
                        return;
                     }

                     // The payload's sessionId is what gets compared as the interaction id; when
                     // the check fails, the ACTION_RECEIVED event above remains but no task is
                     // launched.
                     if (!ActionRequest.isCurrentInteraction(request, streamId, payload.sessionId, response)) {
                        return;
                     }

                     taskContext = ContextFactory.create(request.scopeProvider);
                     // The task is only built here; the single launch at the end of the branch
                     // serves both payload kinds.
                     task = new AssistantTaskLambda(request, payload, null, 48);
                  } else {
                     // Text matching none of the four substrings is recorded as an unknown
                     // ON_DATA_RESULT_RECEIVED failure.
                     if (!EmptyChecks.contains(response, "garvoria_payload")) {
                        StringUtils.logErrorWithPrefix("Unknown response: ", response, "HyraxResponseHandler");
                        EventLogger.logFailure(ScopedProvider.getFieldProvider(request.eventLoggerProvider), streamId, null, "ON_DATA_RESULT_RECEIVED", CommonUtils.concatWith("Unknown response: ", response, ValueHelpers.newStringBuilder()), null, null);
                        return;
                     }

                     StringUtils.logWithPrefix("Received garvoria payload: ", response, "HyraxResponseHandler");
                     HyraxGarvoriaPayload payload;
                     try {
                        // Decode failures here are recorded under ON_DATA_RESULT_RECEIVED, unlike
                        // action payload failures, which use ACTION_RECEIVED.
                        payload = (HyraxGarvoriaPayload) request.jsonSerializer.decodeFromString(HyraxGarvoriaPayloadSerializer.INSTANCE, response);
                     } catch (Exception e) {
                        LoggerFacade.logErrorThrowable("HyraxResponseHandler", "Failed to deserialize garvoria payload", e);
                        EventLogger.logFailure(ScopedProvider.getFieldProvider(request.eventLoggerProvider), streamId, null, "ON_DATA_RESULT_RECEIVED", CommonUtils.concatObject(e, "Failed to deserialize garvoria payload: ", ValueHelpers.newStringBuilder()), null, null);
                        return;
                     }
                     String interactionId = payload.interactionId;
                     // The dev activity is launched only when this preference is on. A launch
                     // failure is logged, and the garvoria task still runs.
                     if (AssistantPrefsReader.getPrefs(request.preferences.delegate).getBoolean("garvoria_dev_mode_enabled", false)) {
                        String garvoriaPayload = payload.garvoriaPayload;
                        try {
                           Intent intent = ObjectFactories.newIntent();
                           Context context = request.context;
                           // The target activity is named by class within this app's own package,
                           // and the raw garvoria payload string travels as the garvoria_payload
                           // extra.
                           CommonUtils.setClassName(intent, context.getPackageName(), "com.lorletix.assistant.metaai.internal.GarvoriaDevActivity");
                           intent.setFlags(268435456);
                           intent.putExtra("garvoria_payload", garvoriaPayload);
                           HolderAccess.getInstance().getLauncher().startActivity(context, intent);
                        } catch (Exception e) {
                           LoggerFacade.logErrorThrowable("HyraxResponseHandler", "Failed to launch GarvoriaDevActivity", e);
                        }
                     }

                     taskContext = ContextFactory.create(request.scopeProvider);
                     task = new GarvoriaPayloadLambda(request, payload, interactionId, null, 4);
                  }
                  // Both payload branches return right after launching, so neither records an
                  // AFTER_RESPONSE_RECEIVED marker.
                  CoroutineLauncher.launch(task, taskContext);
                  return;
               }

               // Text containing "updated to" counts as an interaction id amendment and continues
               // to the interaction_id marker.
               StringUtils.logWithPrefix("Interaction id amendment returned: ", response, "HyraxResponseHandler");
               EventLogger.logEvent(null, ScopedProvider.getFieldProvider(request.eventLoggerProvider), streamId, null, "AMENDMENT_REQUEST_INTERACTION_ID_RECEIVE", response, null, null);
            }

            // Shared tail for interaction id amendments from both modes: the structured reply with
            // a non-null success flag, and "updated to" text.
            LoggerHolder holder = request.metricsLogger.delegate;
            StreamMarkers.markPoint(LoggerHolder.getLogger(holder), StreamMarkerPoint.AFTER_RESPONSE_RECEIVED, "interaction_id", TimeUnit.NANOSECONDS);
            logger = LoggerHolder.getLogger(holder);
            length = response.length();
            annotation = "client_interaction_id_response_bytes";
            logger.markerAnnotate(878720903, annotation, length);
            return;
         }

         // Reached only through break deviceContext, from either a structured device-context
         // result or "declarative context" text.
         LoggerHolder holder = request.metricsLogger.delegate;
         StreamMarkers.markPoint(LoggerHolder.getLogger(holder), StreamMarkerPoint.AFTER_RESPONSE_RECEIVED, "device_context", TimeUnit.NANOSECONDS);
         logger = LoggerHolder.getLogger(holder);
         length = response.length();
         annotation = "client_device_context_response_bytes";
         logger.markerAnnotate(878720903, annotation, length);
      }
   }

   /**
    * Only logs; it reads neither the stream nor its closed flag, so it keeps working after the
    * stream is closed.
    */
   @Override
   public final void onLog(String message) {
      Preconditions2.checkParameter(message, 0);
      LoggerFacade.logInfoMessage("RequestStreamService", StringUtils.concatAll("StreamEventHandler with UUID(", this.uuid, ").onLog: ", message));
   }

   /**
    * Maps the numeric code to a TerminationReason; if the stream is still open, it then logs a
    * lifecycle-specific failure event, stores a StreamFailure and destroys the stream.
    */
   @Override
   public final void onTermination(int code, String reason, boolean retryable) {
      Preconditions2.checkParameter(reason, 1);
      LoggerFacade.logInfoMessage("RequestStreamService", MiscUtils.finishWithBoolean(", ", ValueHelpers.newStringBuilder().append("StreamEventHandler with UUID(").append(this.uuid).append(").onTermination: ").append(code).append(", ").append(reason), retryable));
      StreamHolder holder = this.stream;
      // Linear search over TerminationReason.values() for the first constant whose getValue()
      // equals code; a code that matches none yields UNKNOWN rather than failing.
      TerminationReason[] reasons = TerminationReason.values();
      int count = reasons.length;
      int index = 0;

      TerminationReason terminationReason;
      while (true) {
         if (index >= count) {
            terminationReason = TerminationReason.UNKNOWN;
            break;
         }

         terminationReason = reasons[index];
         if (terminationReason.getValue() == code) {
            break;
         }

         ++index;
      }

      HyraxStream hyraxStream = holder.session;
      // Once closed, termination is only logged at info level above; no event, stored failure or
      // destroy follows.
      if (!hyraxStream.closed.get()) {
         StringBuilder builder = ValueHelpers.newStringBuilder().append("Stream terminated reason code: ").append(terminationReason).append(" reason: ").append(reason).append(", retryable: ").append(retryable).append(", state: ");
         // The warning prints lifecycleObserver's value, while the event choice below reads
         // lifecycleState.
         LoggerFacade.logWarnMessage("HyraxStream", MiscUtils.finishWithObject(hyraxStream.lifecycleObserver.getValue(), builder));
         // The event depends on the ReadinessState ordinal: 0 gives TERMINATE_BEFORE_ACCEPTED, 1
         // TERMINATE_BEFORE_STARTED, 2 or 3 plain TERMINATE, and any other ordinal throws, so a
         // new constant past index 3 needs a branch here.
         int ordinal = ((ReadinessState) hyraxStream.lifecycleState.getValue()).ordinal();
         String event;
         if (ordinal != 0) {
            if (ordinal != 1) {
               event = "STREAM_LIFECYCLE_TERMINATE";
               if (ordinal != 2 && ordinal != 3) {
                  throw Exceptions.noWhenBranchMatched();
               }
            } else {
               event = "STREAM_LIFECYCLE_TERMINATE_BEFORE_STARTED";
            }
         } else {
            event = "STREAM_LIFECYCLE_TERMINATE_BEFORE_ACCEPTED";
         }

         EventLogger eventLogger = ScopedProvider.getFieldProvider(hyraxStream.qplLogger);
         String streamId = hyraxStream.streamId;
         StringBuilder details = ValueHelpers.newStringBuilder();
         details.append("onTermination called with reason: ");
         details.append(terminationReason);
         CommonUtils.appendThree(", message: ", reason, ", retryable: ", details);
         EventLogger.logFailure(eventLogger, streamId, null, event, null, null, details.append(retryable).toString());
         // The failure keeps the retryable flag and the reason text, and is stored before
         // HyraxStream.destroy runs.
         hyraxStream.failure = new StreamFailure(retryable, reason);
         HyraxStream.destroy(hyraxStream);
      }
   }

   /**
    * The extra int is ignored; this overload behaves exactly like the three-argument one.
    */
   @Override
   public final void onTermination(int code, String reason, boolean retryable, int extra) {
      Preconditions2.checkParameter(reason, 2);
      onTermination(code, reason, retryable);
   }

   /**
    * Maps the status code to a FlowStatus and, for an open stream, moves the lifecycle to ACTIVE
    * on ACCEPTED or READY on STARTED.
    */
   @Override
   public final void onFlowStatus(int status) {
      LoggerFacade.logInfoMessage("RequestStreamService", StringUtils.concatWithNumber("StreamEventHandler with UUID(", this.uuid, ").onFlowStatus: ", status));
      StreamHolder holder = this.stream;
      // Same lookup as in onTermination: the first FlowStatus whose getValue() equals status, else
      // UNKNOWN.
      FlowStatus[] statuses = FlowStatus.values();
      int count = statuses.length;
      int index = 0;

      FlowStatus flowStatus;
      while (true) {
         if (index >= count) {
            flowStatus = FlowStatus.UNKNOWN;
            break;
         }

         flowStatus = statuses[index];
         if (flowStatus.getValue() == status) {
            break;
         }

         ++index;
      }

      HyraxStream hyraxStream = holder.session;
      if (!hyraxStream.closed.get()) {
         LoggerFacade.logInfoMessage("HyraxStream", CommonUtils.concatObject(flowStatus, "Stream flow status: ", ValueHelpers.newStringBuilder()));
         // The ack and ping jobs are cancelled and cleared for every status that arrives while the
         // stream is open, including UNKNOWN and others that return below without an event.
         Job ackJob = hyraxStream.ackJob;
         if (ackJob != null) {
            ackJob.cancel(null);
         }

         hyraxStream.ackJob = null;
         Job pingJob = hyraxStream.pingJob;
         if (pingJob != null) {
            pingJob.cancel(null);
         }

         hyraxStream.pingJob = null;
         EventLogger eventLogger;
         String streamId;
         String event;
         // Only ACCEPTED and STARTED change lifecycleState, and each logs exactly one lifecycle
         // event at the end.
         if (flowStatus == FlowStatus.ACCEPTED) {
            MutableState2 lifecycleState = hyraxStream.lifecycleState;
            MutableState2.update(null, ReadinessState.ACTIVE, lifecycleState);
            eventLogger = ScopedProvider.getFieldProvider(hyraxStream.qplLogger);
            streamId = hyraxStream.streamId;
            event = "STREAM_LIFECYCLE_ACCEPTED";
         } else {
            if (flowStatus != FlowStatus.STARTED) {
               return;
            }

            MutableState2 lifecycleState = hyraxStream.lifecycleState;
            MutableState2.update(null, ReadinessState.READY, lifecycleState);
            eventLogger = ScopedProvider.getFieldProvider(hyraxStream.qplLogger);
            streamId = hyraxStream.streamId;
            event = "STREAM_LIFECYCLE_READY";
         }
         EventLogger.logEvent(null, eventLogger, streamId, null, event, null, null, null);
      }
   }

   /**
    * The uuid is used only in log text; the holder supplies the stream that the data, termination
    * and flow callbacks work on.
    */
   public HyraxStreamEventHandler(StreamHolder stream, String uuid) {
      this.uuid = uuid;
      this.stream = stream;
   }
}
