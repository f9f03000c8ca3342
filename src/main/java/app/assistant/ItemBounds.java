package app.assistant;

import android.graphics.Rect;

/** One cell of a grid row: its offset rect and the binding of the component it shows. */
public final class ItemBounds {
    public final Rect offset;
    public final ComponentBinding binding;

    public ItemBounds(Rect offset, ComponentBinding binding) {
        this.offset = offset;
        this.binding = binding;
    }
}
