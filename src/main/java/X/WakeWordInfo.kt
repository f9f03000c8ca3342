package X

/**
 * Where an activation came from and, for the wake word ("hfb_wakeword"), where the keyword lies in
 * the audio (sample indices at 16 kHz) and how sure the detector was.
 */
class WakeWordInfo(
    @JvmField val source: String = "",
    @JvmField val beginIndex: Int = 0,
    @JvmField val endIndex: Int = 0,
    @JvmField val confidence: Float = 0f,
)
