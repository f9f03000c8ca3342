package com.lorletix.ocui.view.text;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import app.assistant.LinkClickableSpan;

/**
 * A text view that is a link: its text is one clickable span that plays the select sound and
 * calls {@link #clickListener} with the link; hovering the text underlines it.
 */
public class OCLink extends OCTextView {
    /** Called with this link when its text is clicked; null for none. */
    public View.OnClickListener clickListener;

    public OCLink(Context context) {
        super(context);
    }

    public OCLink(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The link's text as shown: the whole text is one clickable span of link, underlined while
     * hovered.
     */
    public static CharSequence applyHoverState(OCLink link, CharSequence text, boolean hovered) {
        SpannableString shown = new SpannableString(text);
        shown.setSpan(new LinkClickableSpan(link), 0, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (hovered) {
            shown.setSpan(new UnderlineSpan(), 0, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return shown;
    }
}
