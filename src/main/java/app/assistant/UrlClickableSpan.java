/*
 * A link span that passes its URLSpan's URL to a consumer on click, and colours itself from the
 * theme: the primary text colour while SpanHoverListener marks it hovered, the link colour
 * otherwise.
 */
package app.assistant;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;

import java.util.function.Consumer;

import com.lorletix.assistant.R;

public final class UrlClickableSpan extends ClickableSpan {
    public final URLSpan urlSpan;
    public final Consumer urlConsumer;
    public boolean isHovered;
    public final Context context;

    public UrlClickableSpan(Context context, URLSpan urlSpan, Consumer urlConsumer) {
        this.urlSpan = urlSpan;
        this.urlConsumer = urlConsumer;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        URLSpan span = this.urlSpan;
        // A null URL makes the click do nothing.
        if (span.getURL() != null) {
            this.urlConsumer.accept(span.getURL());
        }
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // super applies the default link styling first; the lines below then override the colour
        // and remove the underline.
        super.updateDrawState(paint);
        int attrId = this.isHovered ? R.attr.textPrimaryColor : R.attr.textLinkColor;

        TypedValue typedValue = ClassRefs.newTypedValue();
        BoolOps.resolveThemeAttr(this.context, typedValue, attrId);
        paint.setColor(typedValue.data);
        paint.setUnderlineText(false);
    }
}
