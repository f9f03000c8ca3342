package app.assistant

import android.os.Bundle

/** The saved state of one back stack entry (Compose navigation's NavBackStackEntryState), as its bundle. */
class SavedEntryState(@JvmField val state: Bundle)
