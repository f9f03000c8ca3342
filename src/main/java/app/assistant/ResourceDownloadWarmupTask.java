/*
 * Warms up mobile config, doing nothing once receiver.warmedUp is set. Otherwise each run creates
 * an AuthServiceClient on the IO dispatcher, starts its fetch, and polls up to five seconds for a
 * ViewerContextProvider. Given a usable viewer context, it updates mobile config, refreshes
 * preferences and sets the flag. Any failure leaves the flag unset, so a later run tries again.
 */
package app.assistant;

import android.content.Context;

import com.facebook.auth.viewercontext.ViewerContext;

import common.MobileConfigUpdater;

import java.util.TimerTask;

import kotlinx.coroutines.Dispatchers;

public final class ResourceDownloadWarmupTask extends TimerTask {
    public final HmdMountReceiver receiver;

    public ResourceDownloadWarmupTask(HmdMountReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        if (!this.receiver.warmedUp) {
            AuthServiceClient client;
            try {
                Context applicationContext = AppContext.get().getApplicationContext();
                Preconditions2.checkNotNull(applicationContext);
                // If building the client or starting the fetch throws, the run ends here and never
                // reaches refreshCredentials.
                client = new AuthServiceClient(applicationContext, Dispatchers.getIO());
                MultiStepCoroutine.launch(client, client.scope, 33);
            } catch (RuntimeException e) {
                Logger2.logErrorThrowable("ResourceDownloadHMDMountReceiver", "Can't update mobile config", e);
                return;
            }
            try {
                // Warm up only once a valid viewer context is available
                // The fetch launched above publishes a provider on both its paths; wait for it.
                Object published = client.userSessionState.getValue();
                // Polls every 10 ms until a provider appears or 5000 ms pass; a provider published
                // after 120 ms ends the loop after about 12 sleeps.
                for (long end = System.currentTimeMillis() + 5000; !(published instanceof ViewerContextProvider)
                        && System.currentTimeMillis() < end; published = client.userSessionState.getValue()) {
                    Thread.sleep(10);
                }
                ViewerContextProvider viewerSession = published instanceof ViewerContextProvider ? (ViewerContextProvider) published : null;
                if (viewerSession != null) {
                    ViewerContext viewerContext = viewerSession.getViewerContext();
                    // A null context, or one equal to ViewerContext.EMPTY, is treated as unusable.
                    if (viewerContext != null && !viewerContext.equals(ViewerContext.EMPTY)) {
                        MobileConfigUpdater.update(AppContext.get(), viewerContext);
                        AppPreferencesHolder.INSTANCE.refresh();
                        // This is set only after the update; a missing provider, an unusable
                        // context or an exception leaves it false.
                        this.receiver.warmedUp = true;
                        return;
                    }
                }
                Logger2.logDebugMessage("ResourceDownloadHMDMountReceiver",
                        "Unable to retrieve vc, not worming up");
            } catch (RuntimeException | InterruptedException e) {
                Logger2.logErrorThrowable("ResourceDownloadHMDMountReceiver", "Can't update mobile config", e);
            } finally {
                // Runs after success, failure or timeout alike, so every client that reached this
                // try is refreshed.
                client.refreshCredentials();
            }
        }
    }
}
