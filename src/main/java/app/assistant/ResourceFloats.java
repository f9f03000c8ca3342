package app.assistant;

import android.content.res.Resources;
import android.util.TypedValue;

public abstract class ResourceFloats {
    /**
     * The flag chooses between two resources. A missing id throws Resources.NotFoundException, and
     * references are resolved before reading the float.
     */
    public static float loadFloat(Resources resources, boolean isDimension) {
        TypedValue typedValue = ClassRefs.newTypedValue();
        resources.getValue(isDimension ? 2131165257 : 2131165335, typedValue, true);
        return typedValue.getFloat();
    }
}
