/* Stand-in for outside code (androidx.fragment.app.FragmentActivity): not available from a served package. */
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

/** The base of the app's dialog activities; it adds nothing the app calls to ComponentActivity. */
public class FragmentActivity extends ComponentActivity {
}
