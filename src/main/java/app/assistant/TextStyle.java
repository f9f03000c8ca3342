package app.assistant;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.KeyListener;

/** The attributes a text field's EditText had before the composed field changed them. */
public final class TextStyle {
    public final ColorStateList textColors;
    public final ColorStateList hintTextColors;
    public final Rect padding;
    public final Typeface typeface;
    public final Drawable textCursorDrawable;
    public final Drawable background;
    public final Editable text;
    public final TextUtils.TruncateAt ellipsize;
    public final KeyListener keyListener;
    public final ShadowStyle shadow;
    public final CharSequence hint;
    public final float textSize;
    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    public final float letterSpacing;
    public final int highlightColor;
    public final int gravity;
    public final int imeOptions;
    public final int inputType;
    public final int maxLines;
    public final boolean singleLine;
    public final boolean showSoftInputOnFocus;

    public TextStyle(ColorStateList textColors, ColorStateList hintTextColors, Rect padding, Typeface typeface,
            Drawable textCursorDrawable, Drawable background, Editable text, TextUtils.TruncateAt ellipsize,
            KeyListener keyListener, ShadowStyle shadow, CharSequence hint, float textSize, float lineSpacingExtra,
            float lineSpacingMultiplier, float letterSpacing, int highlightColor, int gravity, int imeOptions,
            int inputType, int maxLines, boolean singleLine, boolean showSoftInputOnFocus) {
        this.textColors = textColors;
        this.hintTextColors = hintTextColors;
        this.padding = padding;
        this.typeface = typeface;
        this.textCursorDrawable = textCursorDrawable;
        this.background = background;
        this.text = text;
        this.ellipsize = ellipsize;
        this.keyListener = keyListener;
        this.shadow = shadow;
        this.hint = hint;
        this.textSize = textSize;
        this.lineSpacingExtra = lineSpacingExtra;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        this.letterSpacing = letterSpacing;
        this.highlightColor = highlightColor;
        this.gravity = gravity;
        this.imeOptions = imeOptions;
        this.inputType = inputType;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.showSoftInputOnFocus = showSoftInputOnFocus;
    }
}
