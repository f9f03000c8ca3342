/*
 * FrameLayout holding one SwitchCompat, created in the constructor, to which it forwards the
 * SwitchLike calls: checked state, listener, tags, thumb tint and thumb scale. State therefore
 * lives in the inner switch, while setEnabled updates both the layout and the switch. For thumb
 * scale, the thumb drawable is swapped between the original and a ThumbScaleDrawable wrapper, and
 * the wrapper's scale is then updated.
 */
package app.assistant;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchWrapperLayout extends FrameLayout implements SwitchLike {
    public final SwitchCompat switchCompat;

    @Override // android.view.View
    public final void setTag(int i, Object obj) {
        // Tags set through this layout are stored on the inner switch, so they must be read from
        // the switch.
        this.switchCompat.setTag(i, obj);
    }

    public SwitchWrapperLayout(Context context) {
        super(context);
        SwitchCompat switchCompat = new SwitchCompat(context, null);
        this.switchCompat = switchCompat;
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        addView(switchCompat, -2, -2);
    }

    @Override // app.assistant.SwitchLike
    public final void setChecked(boolean z) {
        this.switchCompat.setChecked(z);
    }

    @Override // android.view.View
    public final void setEnabled(boolean z) {
        // The layout and the switch are updated together so that both report the same enabled
        // state.
        super.setEnabled(z);
        this.switchCompat.setEnabled(z);
    }

    @Override // app.assistant.SwitchLike
    public final void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.switchCompat.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override // app.assistant.SwitchLike
    public final void setTag(Object obj) {
        this.switchCompat.setTag(obj);
    }

    @Override // app.assistant.SwitchLike
    public final void setThumbScale(float f) {
        SwitchCompat switchCompat = this.switchCompat;
        Drawable thumbDrawable = switchCompat.getThumbDrawable();
        // A wrapper is added only for a non-1 scale when the thumb is not already wrapped, so
        // wrappers never nest.
        if (f != 1.0f && !(thumbDrawable instanceof ThumbScaleDrawable)) {
            Preconditions2.checkNotNull(thumbDrawable);
            switchCompat.setThumbDrawable(new ThumbScaleDrawable(thumbDrawable));
        } else if (f == 1.0f && (thumbDrawable instanceof ThumbScaleDrawable)) {
            switchCompat.setThumbDrawable(((ThumbScaleDrawable) thumbDrawable).wrapped);
        }
        // The thumb is read again because the lines above may just have replaced it.
        Drawable thumbDrawable2 = switchCompat.getThumbDrawable();
        if (thumbDrawable2 instanceof ThumbScaleDrawable) {
            ThumbScaleDrawable thumbScaleDrawable = (ThumbScaleDrawable) thumbDrawable2;
            if (thumbScaleDrawable != null) {
                float scale = thumbScaleDrawable.scale;
                // The comparison is 0 only when the old and new scales are equal, and this result
                // decides whether the bounds are recomputed.
                boolean zIsNonZero = StringUtil.isNonZero(scale < f ? -1 : scale == f ? 0 : 1);
                // The new scale is stored before onBoundsChange, so that recomputation uses it.
                thumbScaleDrawable.scale = f;
                if (zIsNonZero) {
                    Rect bounds = thumbScaleDrawable.getBounds();
                    Preconditions2.checkExpressionNotNull(bounds);
                    thumbScaleDrawable.onBoundsChange(bounds);
                }
            }
        }
    }

    @Override // app.assistant.SwitchLike
    public final void setThumbTintList(ColorStateList colorStateList) {
        this.switchCompat.setThumbTintList(colorStateList);
    }
}
