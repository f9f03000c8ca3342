package app.assistant

import android.app.Activity

/** The navigator of activity destinations (navigation's ActivityNavigator); a pop finishes [activity] (null: none). */
class ActivityRouteNavigator(@JvmField val activity: Activity?) : Navigator()
