/* Stand-in for outside code (androidx.compose.ui.platform.AndroidComposeView): not available from a served package. */
package androidx.compose.ui.platform;

public class AndroidComposeView {
}
