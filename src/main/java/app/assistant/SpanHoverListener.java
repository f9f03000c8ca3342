/*
 * Tracks which UrlClickableSpan in a TextView's text lies under the pointer, and marks it through
 * the span's isHovered field, which UrlClickableSpan reads when drawing. Moving onto a different
 * span clears the old mark, sets the new one, plays the hover sound and invalidates the view so it
 * repaints. Action 10, or a position over no span while one is marked, clears the mark. Every
 * event is reported as consumed.
 */
package app.assistant;

import android.text.Layout;
import android.text.Spannable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public final class SpanHoverListener implements View.OnHoverListener {
    public UrlClickableSpan hoveredSpan = null;
    public final TextView textView;
    public final Spannable spannable;

    public SpanHoverListener(Spannable spannable, TextView textView) {
        this.textView = textView;
        this.spannable = spannable;
    }

    @Override
    public final boolean onHover(View view, MotionEvent event) {
        int action = event.getAction();
        TextView targetTextView;

        if (action != 10) {
            targetTextView = this.textView;
            Spannable spannable = this.spannable;

            int x = (int) event.getX() - targetTextView.getTotalPaddingLeft() + targetTextView.getScrollX();
            int y = (int) event.getY() - targetTextView.getTotalPaddingTop() + targetTextView.getScrollY();
            Layout layout = targetTextView.getLayout();

            if (layout != null) {
                int line = layout.getLineForVertical(y);
                int offset = layout.getOffsetForHorizontal(line, x);
                // Querying an empty range at the offset returns the spans that touch that
                // character, and only the first is used.
                UrlClickableSpan[] spans = spannable.getSpans(offset, offset, UrlClickableSpan.class);

                if (spans.length > 0) {
                    UrlClickableSpan span = spans[0];
                    if (span != null) {
                        // Staying on the same span returns without replaying the sound.
                        if (span != this.hoveredSpan) {
                            UrlClickableSpan currentlyHovered = this.hoveredSpan;
                            if (currentlyHovered != null) {
                                currentlyHovered.isHovered = false;
                            }

                            span.isHovered = true;
                            FeedbackSounds.playHoverSound(targetTextView.getContext());
                            this.hoveredSpan = span;
                            targetTextView.invalidate();
                            return true;
                        }
                        return true;
                    }
                }
            }

            // Over no span with nothing marked, nothing changes; otherwise control falls through
            // to clear the mark.
            if (this.hoveredSpan == null) {
                return true;
            }
        }

        UrlClickableSpan currentSpan = this.hoveredSpan;
        if (currentSpan == null) {
            return true;
        }

        currentSpan.isHovered = false;
        this.hoveredSpan = null;
        targetTextView = this.textView;
        targetTextView.invalidate();
        return true;
    }
}
