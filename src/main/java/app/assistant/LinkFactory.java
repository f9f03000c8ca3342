package app.assistant;

import android.content.Context;
import android.net.Uri;

/** The click action of a response source's link: opens url in a custom tab. */
public final class LinkFactory extends FunctionBase implements FloatSupplier {
    public final Context context;
    public final CustomTab customTab;
    public final String url;

    public LinkFactory(Context context, CustomTab customTab, String url) {
        super(0);
        this.context = context;
        this.customTab = customTab;
        this.url = url;
    }

    @Override
    public Object invoke() {
        this.customTab.launchUrl(this.context, Uri.parse(this.url));
        return kotlin.Unit.INSTANCE;
    }
}
