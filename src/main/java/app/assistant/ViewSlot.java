/*
 * A SlotMarker that holds one Android View, set at construction.
 */
package app.assistant;

import android.view.View;

public final class ViewSlot implements SlotMarker {
    public final View view;

    public ViewSlot(View view) {
        this.view = view;
    }
}
