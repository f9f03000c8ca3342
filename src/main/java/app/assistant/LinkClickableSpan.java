/*
 * A span whose click plays the select sound, then calls the OCLink's own click listener when one
 * is set.
 */
package app.assistant;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorletix.ocui.view.text.OCLink;

public final class LinkClickableSpan extends ClickableSpan {
    public final OCLink link;

    public LinkClickableSpan(OCLink link) {
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        OCLink link = this.link;
        FeedbackSounds.playSelectSound(link.getContext());

        View.OnClickListener listener = link.clickListener;
        if (listener != null) {
            listener.onClick(link);
        }
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // super is not called, so the paint keeps its current colour and only the underline is
        // turned off.
        paint.setUnderlineText(false);
    }
}
