package app.assistant;

import android.graphics.Rect;

/**
 * The parameters of a composed text field that override the attributes its EditText had (kept in
 * {@link TextFieldHolder#style}); null leaves an attribute as the view had it.
 */
public final class TextFieldState {
    /** The text shown first, when the holder has none yet. */
    public CharSequence value;
    public CharSequence placeholder;
    public Integer placeholderColor;
    public Integer textColor;
    public TextUnitValue textSize;
    /** When the size changes, the watchers that re-apply the typeface see the text again. */
    public boolean notifyWatchersOnResize;
    /** The line height in pixels; the extra line spacing is what it adds to the font's own. */
    public Number lineHeight;
    /** The color the cursor drawable is tinted with. */
    public Integer tint;
    public Integer background;
    public Integer gravity;
    public Rect padding;
    public ImeAction imeAction;
    public String testTag;
    public String contentDescription;
    /** Called when the field gains focus. */
    public FloatSupplier onFocus;
    /**
     * The values the field's other update callbacks are keyed by (TextRenderLambda posts them); a
     * callback runs again when one of its values changes.
     */
    public Object cursorColor;
    public Object onValueChange;
    public Object visualTransformation;
    public Object keyboardType;
    public Object autoCorrect;
    public Object label;
    public Object enabled;
    public Object showCursor;
    public Object typeface;
    public Object onImeAction;
    public Object keyboardActions;
    public Object selection;
    public Object scrollState;
    public Object compositionStyle;
}
