/* Stand-in for outside code (androidx.compose.ui.platform.AndroidViewsHandler): not available from a served package. */
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * The child of a compose host that holds the Android views embedded in its composition, with the
 * maps between each view holder and the layout node it belongs to.
 */
public class AndroidViewsHandler extends FrameLayout {
    public final HashMap<View, Object> holderToLayoutNode = new HashMap<>();
    public final HashMap<Object, View> layoutNodeToHolder = new HashMap<>();

    public AndroidViewsHandler(Context context) {
        super(context);
    }
}
