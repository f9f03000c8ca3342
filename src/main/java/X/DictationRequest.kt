package X

/** A client's request to dictate; a null configuration means the defaults. */
class DictationRequest(@JvmField val configuration: DictationConfiguration? = null)
