package app.assistant;

import android.content.Context;
import android.net.Uri;

/** The click action of a turn card (kind 3): opens the turn's link in a custom tab, when it has one. */
public final class RememberedFactory extends FunctionBase implements FloatSupplier {
    public final Object context;
    public final CustomTab customTab;
    public final Turn turn;
    public final int kind;

    public RememberedFactory(Object context, CustomTab customTab, Turn turn, int kind) {
        super(0);
        this.context = context;
        this.customTab = customTab;
        this.turn = turn;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        String url = this.turn.url;
        if (url != null && url.length() != 0) {
            this.customTab.launchUrl((Context) this.context, Uri.parse(url));
        }
        return kotlin.Unit.INSTANCE;
    }
}
