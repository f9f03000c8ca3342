/*
 * Handles an action intent whose param1 extra names a media title by numeric id. It checks the id
 * and attaches the action and interaction ids to an App passed to NavigatorProvider's showPage. It
 * then starts the TV activity with a /title/ uri through the shared launcher. A missing or
 * non-numeric id is logged and returned as a failure wrapping IllegalArgumentException; success
 * returns Unit.
 */
package app.assistant;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import kotlin.Unit;

public final class OpenMediaInHorizonTVActionExecutor implements ActionExecutor {
    public final Context context;

    public OpenMediaInHorizonTVActionExecutor(Context context) {
        Preconditions2.checkArg(context, 0);
        this.context = context;
    }

    @Override
    public Object execute(Intent intent) {
        Bundle extras = Preconditions2.extrasOf(intent);
        String tag = "OpenMediaInHorizonTVActionExecutor";
        if (extras == null || extras.get("param1") == null) {
            Logger2.logErrorMessage(tag, "MediaId is null");
            return Preconditions2.failure(ObjectFactories.illegalArgumentWith("MediaId is null."));
        }
        Object param = extras.get("param1");
        long id;
        // Only Integer and Long extras are accepted; any other type, including numeric text, is
        // logged with its class name and fails.
        if (param instanceof Integer) {
            id = (long) MiscUtils.toInt(param);
        } else if (param instanceof Long) {
            id = ValueHelpers.toLong(param);
        } else {
            StringBuilder builder = ValueHelpers.newStringBuilder();
            CommonUtils.appendClassName(param, "Invalid MediaId type: ", builder);
            Logger2.logErrorMessage(tag, builder.toString());
            return Preconditions2.failure(ObjectFactories.illegalArgumentWith("MediaId must be a numeric value."));
        }
        String mediaId = String.valueOf(id);
        if (IntParser.parseOrNull(mediaId) != null) {
            StringUtils.logMessage3("Showing Horizon TV page ", mediaId, tag);
            String stringExtra = intent.getStringExtra("action_id");
            String stringExtra2 = intent.getStringExtra("interaction_id");
            Context context = this.context;
            App app = App.forId(mediaId);
            // Null action_id or interaction_id extras become empty strings, so both keys always
            // appear in the braced extra_client_data string.
            app.addExtra("extra_client_data", JoinUtils.join(",", "{", "}", ConfigMapFactory.mapOf(ActionItem.of("action_id", stringExtra == null ? "" : stringExtra), ActionItem.of("interaction_id", stringExtra2 == null ? "" : stringExtra2)).entrySet(), EntryFormatter.ENTRY_FORMATTER));
            NavigatorProvider.of(context).showPage(app, false);
            // For id 42 the uri text is /title/42, with no referrer query, unlike the store
            // executor.
            Uri uri = Uri.parse(CommonUtils.concatTwo("/title/", mediaId, ValueHelpers.newStringBuilder()));
            // Unlike the store intent, this one carries the MAIN action as well as an explicit
            // component.
            Intent launchIntent = ObjectFactories.newIntentWithAction("android.intent.action.MAIN");
            CommonUtils.setComponentByName(launchIntent, "com.lorletix.tv", "com.lorletix.tv.LivingRoomActivity");
            launchIntent.putExtra("uri", uri.toString());
            launchIntent.setFlags(268435456);
            // The activity starts through LauncherFactory's launcher with this executor's context,
            // not through context.startActivity directly.
            LauncherFactory.getInstance().getLauncher().startActivity(context, launchIntent);
            return Unit.INSTANCE;
        }
        Logger2.logErrorMessage(tag, StringUtils.concatThree("Invalid MediaId format: '", mediaId, "' is not a valid Long"));
        return Preconditions2.failure(ObjectFactories.illegalArgumentWith("MediaId must be a numeric value."));
    }
}
