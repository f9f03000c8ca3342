package X

import android.content.SharedPreferences
import app.assistant.AppPreferencesHolder

/** The assistant's global preferences. */
class PrefsHolder(@JvmField val sharedPreferences: SharedPreferences) {
    companion object {
        /** The assistant configuration preferences ("assistant_config"). */
        @JvmStatic
        val globalPrefs: PrefsHolder
            get() = PrefsHolder(AppPreferencesHolder.instance.preferences)
    }
}
