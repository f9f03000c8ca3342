package X

import app.assistant.DictationConfiguration

/**
 * The dictation side of an interaction span: the configuration of the dictation it runs, who asked
 * for it and for which app, the span type ("message_dictation" or "oculus_keyboard") and whether the
 * span may start another dictation.
 */
interface DictationController {
    var dictationConfiguration: DictationConfiguration
    var caller: String?
    var targetPackage: String?
    var spanType: String?
    var spanCanStartNewDictation: Boolean
}
