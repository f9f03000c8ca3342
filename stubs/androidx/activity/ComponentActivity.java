/* Stand-in for outside code (androidx.activity.ComponentActivity): not available from a served package. */
package androidx.activity;

import android.app.Activity;

import androidx.compose.ui.platform.AndroidComposeView;

import app.assistant.Composer;
import app.assistant.ComposeCalls;
import app.assistant.CreationExtras;
import app.assistant.HasDefaultExtras;
import app.assistant.RecomposeScopeImpl;
import app.assistant.ViewModelStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The activity base of the Compose screens: an Activity that can show composed content and keeps
 * view models (its store is cleared when the activity is destroyed for good, not for a
 * configuration change).
 */
public class ComponentActivity extends Activity implements HasDefaultExtras {
    private ViewModelStore viewModelStore;

    /** getViewModelStore: the store of this activity's view models. */
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    /** getDefaultViewModelCreationExtras: the application and the intent's extras. */
    public CreationExtras getDefaultViewModelCreationExtras() {
        CreationExtras extras = new CreationExtras();
        if (getApplication() != null) {
            extras.set(CreationExtras.APPLICATION_KEY, getApplication());
        }
        if (getIntent() != null && getIntent().getExtras() != null) {
            extras.set(CreationExtras.DEFAULT_ARGS_KEY, getIntent().getExtras());
        }
        return extras;
    }

    @Override
    public CreationExtras getDefaultExtras() {
        return getDefaultViewModelCreationExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelStore != null && !isChangingConfigurations()) {
            viewModelStore.clear();
        }
    }

    /**
     * setContent, inlined: shows content (a composable function (composer, changed)) in a new
     * compose view that becomes the activity's content view. The content runs in a restart group
     * of the given key, as a composable lambda instance does.
     */
    public static void setContent(ComponentActivity activity, Object content, int key) {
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
