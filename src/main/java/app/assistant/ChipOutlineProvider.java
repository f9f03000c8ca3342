/*
 * Computes a view's outline from the kind tag: kind 0 asks the chip's drawable, kinds 1 and 2 copy
 * the outline of the view's background, and any other kind uses an oval that fills the view. Cases
 * that break out of the switch share the single setAlpha call at the end. Early returns leave
 * alpha as the outline's own source set it.
 */
package app.assistant;

import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final Object target;

    public ChipOutlineProvider(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        float resolveAlpha;
        switch (this.kind) {
            case 0:
                ChipOutline chipOutline = ((Chip) this.target).chipDrawable;
                if (chipOutline != null) {
                    chipOutline.getOutline(outline);
                    return;
                }
                // With no chip drawable, the outline shape is not filled in, and it is made fully
                // transparent.
                resolveAlpha = 0.0f;
                break;
            case 1:
                V2Utils.ensureOutline(view, outline);
                Drawable background = view.getBackground();
                if (background == null) {
                    // With no background, this returns before alpha is touched, keeping whatever
                    // ensureOutline produced.
                    return;
                }
                background.getOutline(outline);
                // Alpha comes from the target's getFloat with key 65, and 1.0 is passed as the
                // default.
                resolveAlpha = ((GarvoriaFunctionNode) this.target).getFloat(65, 1.0f);
                break;
            case 2:
                V2Utils.applyFallbackOutline(view, outline);
                Drawable background2 = view.getBackground();
                if (background2 != null) {
                    background2.getOutline(outline);
                    resolveAlpha = ((GarvoriaFunctionNode) this.target).getFloat(65, 1.0f);
                    break;
                } else {
                    // With no background, it falls back to a rectangle over the whole view, with
                    // alpha 0.
                    outline.setRect(0, 0, view.getWidth(), view.getHeight());
                    resolveAlpha = 0.0f;
                    break;
                }
            default:
                // Unknown kinds draw the oval and skip the alpha step entirely.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
                return;
        }
        outline.setAlpha(resolveAlpha);
    }
}
