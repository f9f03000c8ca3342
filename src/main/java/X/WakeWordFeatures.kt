package X

import app.assistant.AppPreferencesHolder

/** Wake-word features switched by the assistant configuration. */
object WakeWordFeatures {
    /** The second-generation ("next gen") wake word: config value oc_assistant_enable_ww_gen_two. */
    @JvmStatic
    fun isNextGenWakeWordEnabled(): Boolean =
        AppPreferencesHolder.instance.preferences.getBoolean("oc_assistant_enable_ww_gen_two", false)
}
