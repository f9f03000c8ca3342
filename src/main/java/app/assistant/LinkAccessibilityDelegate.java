/*
 * Makes an OCLink appear to accessibility services as a clickable link. When the action with id 16
 * is performed on it, every ClickableSpan in the link's text fires; other actions go to the
 * default delegate.
 */
package app.assistant;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.lorletix.ocui.view.text.OCLink;

public final class LinkAccessibilityDelegate extends View.AccessibilityDelegate {
    public final OCLink link;

    public LinkAccessibilityDelegate(final OCLink link) {
        this.link = link;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        nodeInfo.setClassName("android.widget.Link");
        nodeInfo.setClickable(true);
        nodeInfo.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle args) {
        if (action != 16) {
            return super.performAccessibilityAction(view, action, args);
        }

        CharSequence text = this.link.getText();
        // Only a SpannableString is searched; any other text, including other Spanned types,
        // reports the action as not handled.
        if (!(text instanceof SpannableString)) {
            return false;
        }

        SpannableString spannable = (SpannableString) text;
        Object[] spans = spannable.getSpans(0, spannable.length(), ClickableSpan.class);
        ClickableSpan[] clickableSpans = (ClickableSpan[]) spans;

        // Every span over the whole text is clicked in order, not just one of them.
        for (ClickableSpan span : clickableSpans) {
            span.onClick(view);
        }

        return true;
    }
}
