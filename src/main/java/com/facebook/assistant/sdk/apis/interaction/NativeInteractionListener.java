/*
 * Receives interaction events from native code and checks their arguments. It turns completion and
 * transcription events into bus messages, latency log entries and calls on an optional
 * InteractionListener. Hyperthrift buffers are decoded with a serializer fetched once in the
 * constructor. onAction writes hasTts and interactionCompleted reads it, so closing the latency
 * marker on success depends on the most recent onAction. Only stateChanged, interactionCompleted
 * and onTranscription reach the wrapped listener; the other callbacks only check arguments or log.
 */
package com.facebook.assistant.sdk.apis.interaction;

import app.assistant.AcpEvent;
import app.assistant.BaseMarkerLogger;
import app.assistant.CancelReason;
import app.assistant.HyperThrift;
import app.assistant.HyperThriftCodec;
import app.assistant.HyperThriftSerializerCache;
import app.assistant.InteractionExtraKey;
import app.assistant.DefaultTracer;
import app.assistant.LatencyLogger;
import app.assistant.LogType;
import app.assistant.Logger2;
import app.assistant.MessageBus;
import app.assistant.ObjectFactories;
import app.assistant.Preconditions2;
import app.assistant.StringUtils;
import app.assistant.ValueHelpers;

import com.facebook.assistant.clientplatform.clientstate.AssistantErrorType;
import com.facebook.assistant.oacr.utils.OacrPromise;
import com.facebook.assistant.sdk.thrift.InteractionCompleteMessage;
import com.facebook.assistant.sdk.thrift.InteractionErrorMessage;
import com.facebook.assistant.sdk.thrift.InteractionMetadata;
import com.facebook.assistant.sdk.thrift.TranscriptionDesc;
import com.facebook.hyperthrift.HyperThriftBase;
import com.facebook.hyperthrift.HyperThriftBase$Builder;

import java.nio.ByteBuffer;

public final class NativeInteractionListener {
   /**
    * May be null; each forwarding call checks it first.
    */
   public final InteractionListener interactionListener;
   public final MessageBus messageBus;
   /**
    * None turns off error and transcription latency logging. CloseQplMarker also lets a successful
    * completion close the marker.
    */
   public final LogType logType;
   public final HyperThrift hyperThrift;
   /**
    * Holds the isStreamingTts value from the most recent onAction.
    */
   public boolean hasTts;

   public NativeInteractionListener(InteractionListener interactionListener, LogType logType) {
      Preconditions2.checkParameterNotNull(logType, 1);
      this.interactionListener = interactionListener;
      this.logType = logType;
      this.messageBus = MessageBus.INSTANCE;
      this.hyperThrift = HyperThriftSerializerCache.getSerializer();
   }

   /**
    * Maps the error code from metadata field 6 to an AssistantErrorType. Codes 1 to 5 select a
    * specific type; 0 and any other value, such as 9 or -1, stay RUNTIME. For example, 2 yields
    * CLIENT_PROCESSING_TIMEOUT.
    */
   private final AssistantErrorType getAssistantErrorType(int type) {
      AssistantErrorType errorType = AssistantErrorType.RUNTIME;
      switch(type) {
      case 0:
      default:
         break;
      case 1:
         errorType = AssistantErrorType.CONNECTION_NOT_AVAILABLE;
         break;
      case 2:
         errorType = AssistantErrorType.CLIENT_PROCESSING_TIMEOUT;
         break;
      case 3:
         errorType = AssistantErrorType.EXISTING_INTERACTION_ACTIVE;
         break;
      case 4:
         errorType = AssistantErrorType.AUTHENTICATION;
         break;
      case 5:
         errorType = AssistantErrorType.MIC_STILL_ACTIVE;
      }

      return errorType;
   }

   public final void onTtsMessage(String interactionId, String message) {
      Preconditions2.checkBothNotNull(interactionId, message);
   }

   public final void onAction(String interactionId, ByteBuffer actionId, String actionType, boolean isStreamingTts, boolean hasFollowup, boolean hasRemoteAction, String debugInfo) {
      Preconditions2.checkAllNotNull(interactionId, actionId, actionType);
      Preconditions2.checkParameterNotNull(debugInfo, 6);
      // A later successful interactionCompleted reads this flag and skips closing the latency
      // marker when the action reported streaming TTS.
      this.hasTts = isStreamingTts;
      Logger2.logDebugMessage("NativeInteractionListener", "Has streaming back tts: " + isStreamingTts);
   }

   public final void onIntermediateVoiceAction(String interactionId, ByteBuffer actionId, String actionType, boolean isStreamingTts, boolean hasFollowup, String debugInfo) {
      Preconditions2.checkAllNotNull(interactionId, actionId, actionType);
      Preconditions2.checkParameterNotNull(debugInfo, 5);
   }

   public final void onKeywordVerificationComplete(int keywordState, String interactionId, String errorMessage) {
      Preconditions2.checkParameterNotNull(interactionId, 1);
      // State 0 is not logged. Any other value produces a warning, including values the switch
      // below does not act on.
      if(keywordState != 0) {
         Logger2.logWarnMessage("NativeInteractionListener", "onKeywordVerificationComplete, state: " + keywordState + ", interactionId: " + interactionId + ", reason: " + errorMessage);
      }

      // 1 cancels the trace as a keyword rejection and 2 as a duplicate request. Case 2 falls into
      // the empty 0/default branch, which does nothing more.
      switch(keywordState) {
      case 1:
         DefaultTracer.INSTANCE.cancelInteraction(CancelReason.KEYWORD_REJECT, interactionId);
         break;
      case 2:
         DefaultTracer.INSTANCE.cancelInteraction(CancelReason.CANCELLED_DUPLICATE_REQUEST, interactionId);
      case 0:
      default:
      }
   }

   public final void onUserMedia(String interactionId, String mediaId, String uri, ByteBuffer metadataHyperThrift) {
      Preconditions2.checkAllNotNull(interactionId, mediaId, uri);
      Preconditions2.checkParameterNotNull(metadataHyperThrift, 3);
   }

   public final void onBotMedia(String interactionId, String mediaId, String uri, ByteBuffer metadataHyperThrift) {
      Preconditions2.checkAllNotNull(interactionId, mediaId, uri);
      Preconditions2.checkParameterNotNull(metadataHyperThrift, 3);
   }

   public final void onVoiceStateUpdate(String interactionId, String deviceId, String state, String debugInfo, int streamSampleRate) {
      Preconditions2.checkAllNotNull(interactionId, deviceId, state);
      Preconditions2.checkParameterNotNull(debugInfo, 3);
   }

   public final void onRemoteAction(String interactionId, String actionId, ByteBuffer inputHyperThrift, OacrPromise resultPromise, String debugInfo) {
      Preconditions2.checkAllNotNull(interactionId, actionId, inputHyperThrift);
      // Only checks arguments here; this class leaves resultPromise uncompleted.
      Preconditions2.checkLastTwoNotNull(resultPromise, debugInfo);
   }

   public final void stateChanged(String interactionId, int state) {
      Preconditions2.checkParameterNotNull(interactionId, 0);
      Logger2.logDebugMessage("NativeInteractionListener", "stateChanged to " + state + ", interactionId = " + interactionId);
      InteractionListener listener = this.interactionListener;
      if(listener != null) {
         listener.stateChanged(interactionId, state);
      }

   }

   public final void interactionCompleted(ByteBuffer metadataHyperThrift) {
      Preconditions2.checkParameterNotNull(metadataHyperThrift, 0);
      // Decodes the buffer into InteractionMetadata. Field 0 is the interaction id, and a missing
      // id becomes an empty string so that logs and messages never carry null.
      InteractionMetadata metadata = (InteractionMetadata)HyperThriftCodec.deserialize(this.hyperThrift, "com.facebook.assistant.sdk.thrift.InteractionMetadata", metadataHyperThrift);
      String interactionId = ValueHelpers.stringField(metadata, 0);
      if(interactionId == null) {
         interactionId = "";
      }

      // Field 3 is the success flag. A missing value counts as false, so the error branch runs.
      Boolean isSuccess = (Boolean)metadata.getField(3);
      if(isSuccess != null?isSuccess.booleanValue():false) {
         StringUtils.logConcat("onInteractionComplete, interactionId = ", interactionId, "NativeInteractionListener");
         Object[] fields = new Object[3];
         fields[0] = interactionId;
         Object[] values = ObjectFactories.storeAndBuild(true, fields, 1);
         HyperThriftBase message = new InteractionCompleteMessage(0);
         message.setFieldValues("com.facebook.assistant.sdk.thrift.InteractionCompleteMessage", values);
         // The completion message is posted before the listener is called at the end of the
         // method, so bus subscribers see it first.
         this.messageBus.post(message);
         // The marker is closed here only under CloseQplMarker, and only when the last onAction
         // did not report streaming TTS.
         if(this.logType == LogType.CloseQplMarker && !this.hasTts) {
            Logger2.logDebugMessage("NativeInteractionListener", "onInteractionComplete, closing qpl marker");
            LatencyLogger.logInteractionEnd(interactionId);
         }
      } else {
         String errorMsg = ValueHelpers.stringField(metadata, 5);
         if(errorMsg == null) {
            errorMsg = "";
         }

         // A missing error type defaults to 0, which getAssistantErrorType reports as RUNTIME.
         Integer errorType = (Integer)metadata.getField(6);
         if(errorType == null) {
            errorType = Integer.valueOf(0);
         }

         Logger2.logDebugMessage("NativeInteractionListener", "onInteractionError, interactionId = " + interactionId + ", errorMsg = " + errorMsg + ", errorType = " + errorType);
         // The error message carries the id, the message text and the boxed error type, in that
         // order.
         Object[] fields = HyperThriftBase$Builder.toFieldArray(new Object[]{interactionId, errorMsg, ObjectFactories.boxInteger(errorType.intValue())});
         HyperThriftBase message = new InteractionErrorMessage(0);
         message.setFieldValues("com.facebook.assistant.sdk.thrift.InteractionErrorMessage", fields);
         this.messageBus.post(message);
         // Any log type except None records the error with its mapped type, the id and the
         // message.
         if(this.logType != LogType.None) {
            boolean active = LatencyLogger.active;
            LatencyLogger.logError(this.getAssistantErrorType(errorType.intValue()), interactionId, errorMsg);
         }
      }

      // The listener gets the decoded metadata on both the success and the error path.
      InteractionListener listener = this.interactionListener;
      if(listener != null) {
         listener.interactionCompleted(metadata);
      }

   }

   public final void onTranscription(ByteBuffer transcriptionHyperThrift) {
      Preconditions2.checkParameterNotNull(transcriptionHyperThrift, 0);
      TranscriptionDesc transcription = (TranscriptionDesc)HyperThriftCodec.deserialize(this.hyperThrift, "com.facebook.assistant.sdk.thrift.TranscriptionDesc", transcriptionHyperThrift);
      Logger2.logDebugMessage("NativeInteractionListener", "Processing transcription, isFinal = " + transcription.getField(8));
      // Field 8 marks a final transcription. Comparing against true means a null flag counts as
      // not final, so only final results reach the latency logger.
      if(Preconditions2.booleanEquals(transcription.getField(8), Boolean.valueOf(true))) {
         // A missing id only produces a warning; the logging below falls back to an empty id.
         if(transcription.getField(4) == null) {
            Logger2.logWarnMessage("NativeInteractionListener", "Null interaction id found, using empty value in the latency logger");
         }

         if(this.logType != LogType.None) {
            boolean active = LatencyLogger.active;
            String interactionId = ValueHelpers.stringField(transcription, 4);
            if(interactionId == null) {
               interactionId = "";
            }

            // Fields 1, 2 and 7 are optional numbers. Each one present is annotated after
            // truncation by intValue, so 1234.9 becomes 1234.
            Number audioDuration = (Number)transcription.getField(1);
            Number endpointingLag = (Number)transcription.getField(2);
            Number lastWordsEndTime = (Number)transcription.getField(7);
            BaseMarkerLogger markerLogger = LatencyLogger.tracer;
            // The final-transcription point is marked even when none of the three durations is
            // present.
            markerLogger.markPoint(AcpEvent.FINAL_TRANSCRIPTION, interactionId);
            if(audioDuration != null) {
               markerLogger.annotateInt(InteractionExtraKey.AUDIO_DURATION_MS, interactionId, audioDuration.intValue());
            }

            if(endpointingLag != null) {
               markerLogger.annotateInt(InteractionExtraKey.ENDPOINTINT_LAG_MS, interactionId, endpointingLag.intValue());
            }

            if(lastWordsEndTime != null) {
               markerLogger.annotateInt(InteractionExtraKey.LAST_WORDS_END_TIME_MS, interactionId, lastWordsEndTime.intValue());
            }
         }
      }

      InteractionListener listener = this.interactionListener;
      if(listener != null) {
         // Every transcription, final or not, is passed on to the listener.
         listener.onTranscription(transcription);
      }

   }
}
