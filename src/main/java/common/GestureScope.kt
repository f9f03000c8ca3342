package common

import androidx.compose.foundation.gestures.PressGestureScope

/** The scope a press gesture runs in: Compose's press-gesture scope, which waits for the pointer's release. */
interface GestureScope : PressGestureScope
