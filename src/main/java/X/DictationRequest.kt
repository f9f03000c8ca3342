package X

import app.assistant.DictationConfiguration

/** A client's request to dictate; a null configuration means the defaults. */
class DictationRequest(@JvmField val configuration: DictationConfiguration? = null)
