/*
 * Android resource helpers that fall back to a second choice.
 */
package app.assistant;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

public abstract class ResourceUtils {

    public static int resolveResourceId(Context context, int attr, int defaultRes) {
        TypedValue r = ObjectFactories.newTypedValue();
        StringUtil.resolveAttribute(context, r, attr);
        // A resourceId of 0 means the attribute did not resolve to a resource, so defaultRes is
        // returned instead.
        if (r.resourceId != 0) {
            return r.resourceId;
        }
        return defaultRes;
    }

    public static String getStringOrDefault(TypedArray array, int index1, int index2) {
        String text = array.getString(index1);
        // index2 is read only when index1 gives null, and the result is null if both are absent.
        if (text == null) {
            text = array.getString(index2);
        }
        return text;
    }
}
