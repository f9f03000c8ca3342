package X

/**
 * How a client app wants its dictation done: who asks (callerPackage) for which app
 * (targetPackage), the text field's input type, and the span options.
 */
class DictationConfiguration {
    @JvmField var callerPackage: String? = null
    @JvmField var targetPackage: String? = null
    @JvmField var inputType: String? = null
    @JvmField var isEnableEmoji: Boolean = false
    @JvmField var isEnableContinuation: Boolean = false
    /** The longest text a span may take; 0 or less allows no new dictation in the span. */
    @JvmField var maxCharacters: Int = 0
    @JvmField var multiPhrase: Boolean = false
    @JvmField var nonSpeechTimeoutEnabled: Boolean = false
    @JvmField var nonSpeechTimeoutMs: Long = 0L
}
