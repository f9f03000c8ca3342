/* Stand-in for outside code (androidx.appcompat.widget.SwitchCompat, AppCompat's toggle switch): appcompat is not served here; the platform Switch does the same work. */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** A two-state toggle switch with a thumb and a track drawable, as the platform Switch draws it. */
public class SwitchCompat extends Switch {
    public SwitchCompat(Context context) {
        super(context);
    }

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
