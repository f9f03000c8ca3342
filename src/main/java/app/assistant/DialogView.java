package app.assistant;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The view of an OCDialog: its title above its primary, secondary and tertiary buttons. */
public final class DialogView extends LinearLayout {
    public final TextView titleView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;

    public DialogView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        primaryButton = new Button(context);
        secondaryButton = new Button(context);
        tertiaryButton = new Button(context);
        addView(titleView);
        addView(primaryButton);
        addView(secondaryButton);
        addView(tertiaryButton);
        tertiaryButton.setVisibility(View.GONE);
    }
}
