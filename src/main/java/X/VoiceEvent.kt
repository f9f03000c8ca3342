package X

/** A voice-processing event and what it carries (for a dictation start, the DictationRequest). */
open class VoiceEvent(private val data: Any? = null) {
    fun getData(): Any? = data
}
