package app.assistant;

import android.text.TextWatcher;

/**
 * A text field watcher that styles the text it sees (its typeface and spans); a text size change
 * hands it the current text again.
 */
public interface TypefaceSetter extends TextWatcher {
}
