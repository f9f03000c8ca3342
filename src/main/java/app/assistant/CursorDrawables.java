package app.assistant;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.TextView;

/** Sets a text view's cursor drawable where the platform has the setter (API 29 on). */
public final class CursorDrawables {
    private CursorDrawables() {
    }

    public static void apply(Drawable drawable, TextView view) {
        if (Build.VERSION.SDK_INT >= 29 && drawable != null) {
            view.setTextCursorDrawable(drawable);
        }
    }
}
