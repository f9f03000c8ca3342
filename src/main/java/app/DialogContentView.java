package app;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.assistant.Button;
import app.assistant.ButtonConfig;

import com.lorletix.assistant.R;
import com.lorletix.ocui.activity.dialog.OCAndroidViewDialogActivity;
import com.lorletix.ocui.view.performance.OCSpinner;
import com.lorletix.ocui.view.text.OCTextView;

/**
 * The content of an OCUI dialog activity, made of Android views: over the config's scrim, a panel
 * placed by the activity's content gravity (as wide as the window allows, up to 480 dp) with the
 * title, the body, a spinner while loading and a row of the config's buttons. A click runs the button's action, then closes the dialog when the
 * button dismisses on click.
 */
public final class DialogContentView extends FrameLayout {
    public final OCAndroidViewDialogActivity activity;
    public final ButtonConfig config;
    public final LinearLayout panel;
    public final OCTextView titleView;
    public final OCTextView bodyView;
    public final OCSpinner spinner;
    public final android.widget.Button primaryButton;
    public final android.widget.Button secondaryButton;

    public DialogContentView(OCAndroidViewDialogActivity activity, ButtonConfig config, boolean loading) {
        super(activity);
        this.activity = activity;
        this.config = config;
        setBackgroundResource(config.scrimResource);
        panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(24);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(themeColor(R.attr.logCardColor));
        background.setCornerRadius(dp(16));
        panel.setBackground(background);
        LayoutParams panelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                activity.contentGravity.gravity);
        panelParams.setMargins(dp(16), dp(16), dp(16), dp(16));
        addView(panel, panelParams);

        titleView = text(config.primaryText, 20, R.attr.textPrimaryColor);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        bodyView = text(config.secondaryText, 14, R.attr.textSecondaryColor);
        spinner = loading ? new OCSpinner(activity) : null;
        if (spinner != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(32), dp(32));
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.topMargin = dp(16);
            panel.addView(spinner, params);
        }

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = dp(24);
        panel.addView(buttons, rowParams);
        // The secondary (negative) button comes first, so the primary one ends the row.
        secondaryButton = button(config.secondaryButton, buttons);
        primaryButton = button(config.primaryButton, buttons);
    }

    /** The panel is as wide as the window allows, up to 480 dp. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured without a width limit (for its natural size), the panel wraps its content.
        int available = MeasureSpec.getSize(widthMeasureSpec) - dp(32);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? LayoutParams.WRAP_CONTENT : Math.min(dp(480), available);
        if (panel.getLayoutParams().width != width) {
            panel.getLayoutParams().width = width;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private OCTextView text(String text, int sizeSp, int colorAttr) {
        OCTextView view = new OCTextView(activity);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        // The theme's default line height belongs to its default size, not to this one.
        view.setLineHeight(Math.round(view.getTextSize() * 1.4F));
        view.setTextColor(themeColor(colorAttr));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = dp(8);
        panel.addView(view, params);
        return view;
    }

    private android.widget.Button button(Button spec, LinearLayout row) {
        if (spec == null) {
            return null;
        }
        android.widget.Button view = new android.widget.Button(activity);
        view.setText(spec.text);
        view.setEnabled(spec.isEnabled);
        view.setOnClickListener(v -> {
            spec.onClick.invoke();
            if (spec.isDismissOnClick) {
                activity.finish();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMarginStart(dp(8));
        row.addView(view, params);
        return view;
    }

    private int themeColor(int attr) {
        TypedValue value = new TypedValue();
        return activity.getTheme().resolveAttribute(attr, value, true) ? value.data : 0xFFFFFFFF;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
