/* Stand-in for outside code (androidx.compose.ui.platform.AndroidCompositionLocals_androidKt): not available from a served package. */
package androidx.compose.ui.platform;

import android.content.res.Configuration;

import app.assistant.ComposeCalls;
import app.assistant.Composer;
import app.assistant.CompositionLocal;
import app.assistant.LocalConfigurationDefault;
import app.assistant.LocalContextDefault;
import app.assistant.LocalViewDefault;
import kotlin.jvm.functions.Function0;

/**
 * The Android composition locals: the host view's Context, Configuration, Resources and the view
 * itself. Read without a provider they throw; {@link #ProvideAndroidCompositionLocals} provides them for a host view's content.
 */
public final class AndroidCompositionLocals_androidKt {
    public static final CompositionLocal LocalConfiguration = new CompositionLocal(LocalConfigurationDefault.INSTANCE);
    public static final CompositionLocal LocalContext = new CompositionLocal(LocalContextDefault.INSTANCE);
    public static final CompositionLocal LocalResources =
            new CompositionLocal((Function0<Object>) () -> noLocalProvidedFor("LocalResources"));
    public static final CompositionLocal LocalView = new CompositionLocal(LocalViewDefault.INSTANCE);

    private AndroidCompositionLocals_androidKt() {
    }

    public static CompositionLocal getLocalConfiguration() {
        return LocalConfiguration;
    }

    public static CompositionLocal getLocalContext() {
        return LocalContext;
    }

    public static CompositionLocal getLocalResources() {
        return LocalResources;
    }

    public static CompositionLocal getLocalView() {
        return LocalView;
    }

    /** Fails the read of a local that nothing provided. */
    public static Void noLocalProvidedFor(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }

    /**
     * ProvideAndroidCompositionLocals: runs content (a function (composer, changed)) with the
     * locals taken from owner: its context, that context's configuration and resources, and owner.
     */
    public static void ProvideAndroidCompositionLocals(Composer composer, AndroidComposeView owner, Object content, int changed) {
        composer.startRestartGroup(1396852028);
        Configuration configuration = new Configuration(owner.getContext().getResources().getConfiguration());
        composer.startProviders(
                LocalConfiguration.provides(configuration),
                LocalContext.provides(owner.getContext()),
                LocalResources.provides(owner.getContext().getResources()),
                LocalView.provides(owner));
        ComposeCalls.invoke(content, composer, 0);
        composer.endProviders();
        app.assistant.RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, ignored) -> {
                ProvideAndroidCompositionLocals((Composer) c, owner, content, changed | 1);
                return kotlin.Unit.INSTANCE;
            };
        }
    }
}
