/*
 * Reads the enabled or disabled text alpha from resources as a float, following resource
 * references; the resource must hold a float value for getFloat to be meaningful.
 */
package app.assistant;

import android.content.res.Resources;
import android.util.TypedValue;

import com.lorletix.assistant.R;

public abstract class ResourceFloats {
    public static float loadFloat(Resources resources, boolean isDimension) {
        TypedValue typedValue = ClassRefs.newTypedValue();
        resources.getValue(isDimension ? R.dimen.text_alpha_enabled : R.dimen.text_alpha_disabled, typedValue, true);
        return typedValue.getFloat();
    }
}
