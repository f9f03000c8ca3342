/*
 * Opens the "/quest_link" page of the settings app. execute ignores its intent argument and builds
 * a settings intent pinned to the settings package, carrying that path in its "uri" extra. It then
 * launches that intent through the launcher manager using the stored context.
 */
package app.assistant;

import android.content.Context;
import android.content.Intent;
import kotlin.Unit;

public final class OpenQuestLinkSettingsAction implements ActionExecutor {
    public final Context context;

    public OpenQuestLinkSettingsAction(Context context) {
        Preconditions2.checkNotNullParameter(context, 0);
        this.context = context;
    }

    @Override
    public final Object execute(Intent intent) {
        Intent settingsIntent = ObjectFactories.newIntentWithAction("com.lorletix.action.SETTINGS");
        settingsIntent.setFlags(268435456);
        settingsIntent.setPackage("com.lorletix.panelapp.settings");
        settingsIntent.putExtra("uri", "/quest_link");
        LauncherFactory.getLauncher().getLauncherManager().launchIntent(this.context, settingsIntent);
        return Unit.INSTANCE;
    }
}
