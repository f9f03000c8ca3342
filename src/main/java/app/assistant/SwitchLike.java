package app.assistant;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

/**
 * A view that behaves as a switch: the render units set its checked state, listener, tag and the
 * thumb's scale and tint through it, whatever view actually draws the switch.
 */
public interface SwitchLike {
    void setChecked(boolean checked);

    void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener);

    void setTag(Object tag);

    /** Scales the thumb around its centre; 1 draws it at its own size. */
    void setThumbScale(float scale);

    void setThumbTintList(ColorStateList tint);
}
