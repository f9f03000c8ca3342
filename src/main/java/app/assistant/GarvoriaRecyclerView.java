package app.assistant;

import android.content.Context;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView that collection components mount. Scrolling can be switched off: then touches
 * neither scroll it nor are taken from its children, and scrollBy does nothing.
 */
public class GarvoriaRecyclerView extends RecyclerView {
    private boolean scrollEnabled = true;

    public GarvoriaRecyclerView(Context context) {
        super(context);
    }

    public void setIsScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    public boolean isScrollEnabled() {
        return this.scrollEnabled;
    }

    @Override
    public void scrollBy(int x, int y) {
        if (this.scrollEnabled) {
            super.scrollBy(x, y);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.scrollEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.scrollEnabled && super.onTouchEvent(event);
    }
}
