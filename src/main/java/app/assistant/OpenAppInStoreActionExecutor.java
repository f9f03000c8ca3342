/*
 * Handles an action intent whose param1 extra names an app by numeric id. It checks the id and
 * attaches the action and interaction ids to an App passed to NavigatorProvider's showPage. It
 * then starts the store activity with an /item/ uri. A missing or non-numeric id is logged and
 * returned as a failure wrapping IllegalArgumentException; success returns Unit.
 */
package app.assistant;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import kotlin.Unit;

public final class OpenAppInStoreActionExecutor implements ActionExecutor {
    public final Context context;

    public OpenAppInStoreActionExecutor(Context context) {
        Preconditions2.checkArg(context, 0);
        this.context = context;
    }

    @Override
    public Object execute(Intent intent) {
        Bundle extras = Preconditions2.extrasOf(intent);
        String tag = "OpenAppInStoreActionExecutor";
        // Both a missing extras bundle and a missing param1 are answered with the same failure.
        if (extras == null || extras.get("param1") == null) {
            Logger2.logErrorMessage(tag, "AppId is null");
            return Preconditions2.failure(ObjectFactories.illegalArgumentWith("AppId is null."));
        }
        Object param = extras.get("param1");
        long id;
        // Only Integer and Long extras are accepted. The String "42" goes to the else branch and
        // fails even though its text is numeric.
        if (param instanceof Integer) {
            id = (long) MiscUtils.toInt(param);
        } else if (param instanceof Long) {
            id = ValueHelpers.toLong(param);
        } else {
            StringBuilder builder = ValueHelpers.newStringBuilder();
            CommonUtils.appendClassName(param, "Invalid AppId type: ", builder);
            Logger2.logErrorMessage(tag, builder.toString());
            return Preconditions2.failure(ObjectFactories.illegalArgumentWith("AppId must be a numeric value."));
        }
        String appId = String.valueOf(id);
        if (IntParser.parseOrNull(appId) != null) {
            StringUtils.logMessage3("Showing store page ", appId, tag);
            String stringExtra = intent.getStringExtra("action_id");
            String stringExtra2 = intent.getStringExtra("interaction_id");
            Context context = this.context;
            App app = App.forId(appId);
            // Missing action_id or interaction_id extras become empty strings, so both keys are
            // always present in the extra_client_data string that EntryFormatter joins inside
            // braces.
            app.addExtra("extra_client_data", JoinUtils.join(",", "{", "}", ConfigMapFactory.mapOf(ActionItem.of("action_id", stringExtra == null ? "" : stringExtra), ActionItem.of("interaction_id", stringExtra2 == null ? "" : stringExtra2)).entrySet(), EntryFormatter.ENTRY_FORMATTER));
            NavigatorProvider.of(context).showPage(app, false);
            // For id 42 the uri text is /item/42?referrer=META_AI, and the store intent carries it
            // as the string extra uri.
            Uri uri = Uri.parse(StringUtils.concatThree("/item/", appId, "?referrer=META_AI"));
            Intent storeIntent = ObjectFactories.newIntent();
            CommonUtils.setComponentByName(storeIntent, "com.lorletix.store", "com.lorletix.store.StoreActivity");
            storeIntent.putExtra("uri", uri.toString());
            storeIntent.setFlags(268435456);
            // The store activity is started from the executor's own context, not through a
            // launcher as in the TV executor.
            context.startActivity(storeIntent);
            return Unit.INSTANCE;
        }
        Logger2.logErrorMessage(tag, StringUtils.concatThree("Invalid AppId format: '", appId, "' is not a valid Long"));
        return Preconditions2.failure(ObjectFactories.illegalArgumentWith("AppId must be a numeric value."));
    }
}
