package app.assistant

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import com.meta.air.audio.AudioDesc
import com.meta.air.audio.AudioPlayerCallback
import com.meta.air.audio.PushAudioPlayer
import com.meta.air.streams.OutputStream
import java.nio.ByteBuffer

/**
 * Plays the voice client's spoken responses (PCM 16-bit pushed by the client). While held, the
 * audio is kept instead of played (the new UI plays it with playHeld when its response shows);
 * clearHeldAudio drops what is kept. onComplete runs when a response has been played through.
 */
class AudioPlayer2 : PushAudioPlayer() {
  @Volatile var isHeld: Boolean = false
  @Volatile var onComplete: (() -> Unit)? = null
  private val heldAudio = java.util.concurrent.ConcurrentLinkedQueue<ByteArray>()
  @Volatile private var heldDesc: AudioDesc? = null
  @Volatile private var track: AudioTrack? = null

  override fun play(desc: AudioDesc, callback: AudioPlayerCallback): OutputStream {
    return object : OutputStream {
      override fun write(buf: ByteBuffer) {
        val bytes = ByteArray(buf.remaining())
        buf.get(bytes)
        synchronized(this@AudioPlayer2) {
          if (isHeld) {
            heldDesc = desc
            heldAudio.add(bytes)
          } else {
            trackFor(desc).write(bytes, 0, bytes.size)
          }
        }
      }

      override fun close() {
        callback.onComplete()
        onComplete?.invoke()
      }
    }
  }

  private fun trackFor(desc: AudioDesc): AudioTrack {
    track?.let { return it }
    val channels = if (desc.numChannels == 2) AudioFormat.CHANNEL_OUT_STEREO else AudioFormat.CHANNEL_OUT_MONO
    val created =
        AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANT)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build())
            .setAudioFormat(
                AudioFormat.Builder()
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setSampleRate(desc.samplingRate)
                    .setChannelMask(channels)
                    .build())
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build()
    created.play()
    track = created
    return created
  }

  /** The audio kept while held, in order. */
  fun heldAudio(): List<ByteArray> = heldAudio.toList()

  /**
   * Ends the hold: on a thread of its own (the writes block while the track plays), the audio kept
   * meanwhile is played in order, and what comes after it follows.
   */
  fun playHeld() {
    kotlin.concurrent.thread(name = "AudioPlayer2") {
      synchronized(this) {
        heldDesc?.let { desc ->
          while (true) {
            val bytes = heldAudio.poll() ?: break
            trackFor(desc).write(bytes, 0, bytes.size)
          }
        }
        isHeld = false
      }
    }
  }

  fun clearHeldAudio() {
    heldAudio.clear()
  }

  override fun stop() {
    // Dropping the held audio first ends a playHeld loop after its current write, so the lock
    // below is not held until all of it has played.
    clearHeldAudio()
    synchronized(this) {
      track?.let {
        it.stop()
        it.release()
      }
      track = null
      clearHeldAudio()
    }
  }
}
