/* Stand-in for outside code (androidx.compose.ui.platform.LocalContext of compose-ui-android): the desktop Compose jars on the class path have no Android composition locals. */
@file:JvmName("AndroidCompositionLocalsKt")

package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

/** The Context of the composition's host, for its resources and theme. Read without a provider it throws. */
val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }
