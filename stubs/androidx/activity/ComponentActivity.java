/* Stand-in for outside code (androidx.activity.ComponentActivity): not available from a served package. */
package androidx.activity;

import android.app.Activity;

import androidx.compose.ui.platform.AndroidComposeView;

import app.assistant.Composer;
import app.assistant.ComposeCalls;
import app.assistant.RecomposeScopeImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The activity base of the Compose screens: an Activity that can show composed content. */
public class ComponentActivity extends Activity {

    /**
     * setContent, inlined: shows content (a composable function (composer, changed)) in a new
     * compose view that becomes the activity's content view. The content runs in a restart group
     * of the given key, as a composable lambda instance does.
     */
    public static void A03(ComponentActivity activity, Object content, int key) {
        AndroidComposeView view = new AndroidComposeView(activity);
        activity.setContentView(view);
        view.setContent(keyed(content, key));
    }

    private static Function2<Object, Object, Object> keyed(Object content, int key) {
        return (composer, changed) -> {
            Composer c = (Composer) composer;
            c.startRestartGroup(key);
            ComposeCalls.invoke(content, c, changed);
            RecomposeScopeImpl scope = c.endRestartGroup();
            if (scope != null) {
                scope.block = keyed(content, key);
            }
            return Unit.INSTANCE;
        };
    }
}
