/* Stand-in for outside code (androidx.compose.ui.platform.AndroidCompositionLocals_androidKt): not available from a served package. */
package androidx.compose.ui.platform;

public class AndroidCompositionLocals_androidKt {
}
