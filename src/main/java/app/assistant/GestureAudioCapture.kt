package app.assistant

import android.media.AudioRecord
import android.media.MediaRecorder
import com.meta.air.audio.AudioInputCallbacks
import com.meta.air.audio.AudioInputStreamDesc
import com.meta.air.streams.OutputStream
import java.nio.ByteBuffer
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * The gesture input's capture: records the microphone in the input's format and writes it to the
 * voice client's stream until the scope is cancelled or the recorder stops giving audio. The
 * stream's description is reported once recording has started; failures go to onError.
 */
class GestureAudioCapture(
    private val callbacks: AudioInputCallbacks,
    private val input: GestureAudioInput,
    private val stream: OutputStream,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val bufferSize = GestureAudioInput.BUFFER_SIZE
    val record =
        try {
          AudioRecord.Builder()
              .setAudioSource(MediaRecorder.AudioSource.MIC)
              .setAudioFormat(input.audioFormat)
              .setBufferSizeInBytes(bufferSize)
              .build()
        } catch (e: Exception) {
          LoggerFacade.logErrorThrowable("AudioInput", "Failed to create AudioRecord", e)
          callbacks.onError("Cannot create AudioRecord: ${e.message}")
          return
        }
    try {
      record.startRecording()
      if (record.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
        callbacks.onError("Failed to start, recording state is ${record.recordingState}")
        return
      }
      val streamId = UUID.randomUUID().toString()
      callbacks.onResult(AudioInputStreamDesc(0, input.audioFormat.sampleRate, 1, streamId))
      val buffer = ByteBuffer.allocateDirect(bufferSize)
      while (scope.isActive) {
        buffer.clear()
        val read = record.read(buffer, bufferSize)
        if (read <= 0) {
          LoggerFacade.logWarnMessage("AudioInput", "Error reading: $read")
          break
        }
        buffer.limit(read)
        stream.write(buffer)
      }
    } finally {
      record.stop()
      record.release()
    }
  }
}
