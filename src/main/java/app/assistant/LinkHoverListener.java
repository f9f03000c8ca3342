/*
 * Tracks whether the pointer hovers over one character range of an OCLink, and switches the link's
 * hover styling on and off. The first move or enter event that lands inside the range plays the
 * hover sound, redraws the text in hover state and sends accessibility event 128. Leaving the
 * range, or action 10, reverses this with event 256. isHovered stops these transitions from
 * repeating, and every event is reported as consumed.
 */
package app.assistant;

import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;

import com.lorletix.ocui.view.text.OCLink;

public final class LinkHoverListener implements View.OnHoverListener {
    public final OCLink link;
    public final int spanStart;
    public final int spanEnd;
    public final CharSequence linkText;
    public boolean isHovered;

    public LinkHoverListener(OCLink link, CharSequence text, int start, int end) {
        this.link = link;
        this.spanStart = start;
        this.spanEnd = end;
        this.linkText = text;
        this.isHovered = false;
    }

    @Override
    public final boolean onHover(View view, MotionEvent event) {
        int action = event.getActionMasked();
        OCLink targetLink;

        if (action == 7 || action == 9) {
            targetLink = this.link;
            int start = this.spanStart;
            int end = this.spanEnd;

            if (start >= 0 && end >= 0) {
                // The pointer position is turned into text-layout coordinates by removing the
                // total padding and adding the scroll offset.
                int x = (int) event.getX() - targetLink.getTotalPaddingLeft() + targetLink.getScrollX();
                int y = (int) event.getY() - targetLink.getTotalPaddingTop() + targetLink.getScrollY();
                Layout layout = targetLink.getLayout();

                if (layout != null) {
                    int line = layout.getLineForVertical(y);
                    int offset = layout.getOffsetForHorizontal(line, x);

                    // The range is half-open: with start 5 and end 12, offset 12 is already
                    // outside.
                    if (offset >= start && offset < end) {
                        if (!this.isHovered) {
                            FeedbackSounds.playHoverSound(targetLink.getContext());
                            targetLink.setText(OCLink.applyHoverState(targetLink, this.linkText, true));
                            targetLink.sendAccessibilityEvent(128);
                            this.isHovered = true;
                        }
                        return true;
                    }
                }
            }

            // Outside the range with no hover active, there is nothing to undo; otherwise control
            // falls through to clear the hover state.
            if (!this.isHovered) {
                return true;
            }
        } else {
            if (action != 10 || !this.isHovered) {
                return true;
            }
            targetLink = this.link;
        }

        targetLink.setText(OCLink.applyHoverState(targetLink, this.linkText, false));
        targetLink.sendAccessibilityEvent(256);
        this.isHovered = false;
        return true;
    }
}
