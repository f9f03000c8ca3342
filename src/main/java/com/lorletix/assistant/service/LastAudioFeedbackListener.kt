/*
 * Sends the most recent dictation audio back to the SDK as transcription feedback, but only when
 * the dictation_submit_feedback_audio_enabled preference is on. It takes the active span from the
 * service's span manager and reads the whole audio file that the span describes into memory. It
 * then packs the bytes and span details into a TranscriptionFeedback struct, serializes it, and
 * passes it to the OACR event API as message type 102 under the owner client's lock. A missing
 * span ends the call silently; an unreadable or empty file is logged and ends it.
 */
package com.lorletix.assistant.service

import app.assistant.AppPreferencesHolder
import app.assistant.ArgsSerializable
import app.assistant.LoggerFacade as AssistantLog
import app.assistant.EventListener as EventCallback
import app.assistant.EventSource2 as EventSource
import app.assistant.HyperThriftException
import app.assistant.HyperThriftSerializerCache
import app.assistant.InteractionSpan
import app.assistant.ObjectFactories

import com.facebook.assistant.oacr.OacrApi

import com.facebook.hyperthrift.HyperThriftBase
import com.facebook.hyperthrift.`HyperThriftBase$Builder`

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

class LastAudioFeedbackListener(private val service: AssistantService) : EventCallback {

  override fun onEvent(eventSource: EventSource?, args: ArgsSerializable?) {
    val isDictationSubmitFeedbackEnabled =
        AppPreferencesHolder.instance.preferences.getBoolean(
            "dictation_submit_feedback_audio_enabled", false)

    if (!isDictationSubmitFeedbackEnabled) {
      return
    }

    // The active node is cast without a check, so whatever the span manager holds here must be an
    // InteractionSpan.
    val sessionNode = service.spanManager?.activeNode ?: return

    val interactionSpan = sessionNode as InteractionSpan

    // Stays empty unless the read reaches end of stream. An open failure, a read failure and a
    // zero-length file therefore all end at the isEmpty check below.
    var buffer = ByteArray(0)
    try {
      val descriptor = interactionSpan.attributes
      val file = File(descriptor.dir, descriptor.fileName)
      val stream: InputStream? =
          try {
            FileInputStream(file)
          } catch (e: IOException) {
            AssistantLog.logWarnThrowable("LastAudioLogger", "Failed to create FileInputStream for last audio", e)
            null
          }
      if (stream != null) {
        stream.use {
          val output = ByteArrayOutputStream()
          // Copies in 4096-byte chunks until read returns -1. For example, a 10000-byte file takes
          // reads of 4096, 4096 and 1808 bytes, then gets -1.
          val chunk = ByteArray(4096)
          while (true) {
            val read = it.read(chunk)
            if (read == -1) {
              buffer = output.toByteArray()
              break
            }
            output.write(chunk, 0, read)
          }
        }
      }
    } catch (e: IOException) {
      AssistantLog.logErrorThrowable(TAG, "Failed to load audio file %s", e)
    }

    if (buffer.isEmpty()) {
      AssistantLog.logErrorMessage(TAG, "Failed to retrieve last audio stream")
      return
    }

    // Field values of the TranscriptionFeedback struct; absent values use the HyperThrift unset marker
    val fields = arrayOfNulls<Any>(19)
    fields[0] = buffer
    fields[1] = interactionSpan.attributes.fileId
    fields[2] = interactionSpan.joinId ?: HyperThriftBase.EXPLICIT_NULL
    fields[3] = "audio/raw"
    fields[4] = interactionSpan.eventCount ?: HyperThriftBase.EXPLICIT_NULL
    val transcriptionFeedback = ObjectFactories.prepareArgs(1, fields, 5)
    `HyperThriftBase$Builder`.sealContainer(transcriptionFeedback, 1)

    val client = interactionSpan.owner
    val messageType = 102.toString()

    val serialized: ByteArray
    try {
      // Encoded as the TranscriptionFeedback struct with the compact protocol, as every struct the
      // SDK client gets (HyperThriftSerializerCache.serializeToBytes): the fields in order, the
      // unset marker skipped.
      val struct = HyperThriftBase()
      struct.setTypeAndFields("com.facebook.assistant.clientplatform.keyboard.TranscriptionFeedback", transcriptionFeedback)
      serialized =
          HyperThriftSerializerCache.serializeToBytes(
              struct, "com.facebook.assistant.clientplatform.keyboard.TranscriptionFeedback")
    } catch (e: HyperThriftException) {
      // A serialization failure is rethrown unchecked, so it reaches the caller of onEvent instead
      // of being logged like the file errors.
      throw ObjectFactories.asRuntimeException(e)
    }

    // After the put, flip sets the limit to the payload length and the position to zero, so the
    // whole serialized struct is readable by the consumer.
    val byteBuffer = ByteBuffer.allocateDirect(serialized.size)
    byteBuffer.put(serialized)
    byteBuffer.flip()

    val appName = interactionSpan.name

    // Holds the owner client's monitor for the duration of the submit call.
    synchronized(client) {
      AssistantLog.logDebugMessage("OculusAssistantSDKClient", "Submitting last audio feedback")
      OacrApi(client.client.oacr).onEvent(messageType, byteBuffer, appName, false, false, false, false, 0)
    }
  }

  companion object {
    const val TAG = "SdkDictationServiceManager"
  }
}
