package app.assistant;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** CustomTabsIntent: opens a URL in a browser tab styled by the intent's extras. */
public final class CustomTab {
    public final Intent intent;

    public CustomTab(Intent intent) {
        this.intent = intent;
    }

    /** Opens url: the intent with url as its data, started from context. */
    public void launchUrl(Context context, Uri url) {
        Intent launch = new Intent(this.intent).setData(url);
        if (!(context instanceof android.app.Activity)) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(launch);
    }
}
