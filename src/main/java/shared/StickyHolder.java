package shared;

import android.view.View;

/** A pinned copy of a sticky item: its view and the adapter position it shows. */
public final class StickyHolder {
    public final View view;
    public final int index;

    public StickyHolder(View view, int index) {
        this.view = view;
        this.index = index;
    }
}
