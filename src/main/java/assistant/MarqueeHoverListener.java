package assistant;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** Scrolls a text view's text as a marquee while the pointer hovers over it. */
public final class MarqueeHoverListener implements View.OnHoverListener {
    public final TextView textView;

    public MarqueeHoverListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public boolean onHover(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_HOVER_ENTER:
                textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                textView.setMarqueeRepeatLimit(-1);
                textView.setSelected(true);
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                textView.setSelected(false);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                break;
            default:
                break;
        }
        return false;
    }
}
