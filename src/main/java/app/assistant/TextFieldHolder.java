package app.assistant;

import android.graphics.Typeface;
import android.widget.EditText;

/**
 * The EditText of a composed text field and what the field keeps of it: the attributes it had
 * ({@link #style}), its text, its selection, the typeface in use, and the watcher group its text
 * changes go through.
 */
public final class TextFieldHolder {
    public TextStyle style;
    public EditText view;
    public CharSequence text;
    /** The selection as (start, end). */
    public ActionItem selection;
    /** The typeface of the style, kept when the selection changes. */
    public Typeface cachedStyle;
    public final TextWatcherGroup watcher = new TextWatcherGroup();
}
