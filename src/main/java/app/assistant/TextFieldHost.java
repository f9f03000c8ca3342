package app.assistant;

import android.graphics.Typeface;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The composable side of a text field's edit text: its style and the trackers told of focus. */
public final class TextFieldHost {
    /** Must be set before the edit text is configured. */
    public Style style;
    public final FocusRegistry focusRegistry = new FocusRegistry();

    public TextFieldHost(Style style) {
        this.style = style;
    }

    /** The field's text style as the edit text needs it. */
    public static final class Style {
        /** The typeface used when the field names none. */
        public final Typeface defaultTypeface;

        public Style(Typeface defaultTypeface) {
            this.defaultTypeface = defaultTypeface;
        }
    }

    /** The trackers of the host's edit texts. */
    public static final class FocusRegistry {
        public final List<FocusTracker> trackers = new ArrayList<>();

        /** Tells the trackers of view that its focus changed. */
        public void dispatch(View view, boolean hasFocus) {
            for (FocusTracker tracker : new ArrayList<>(trackers)) {
                if (tracker.view == view) {
                    tracker.onFocusChange(view, hasFocus);
                }
            }
        }
    }
}
