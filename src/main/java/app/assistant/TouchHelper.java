package app.assistant;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/** Sees the touches of the mounted RecyclerView first; true consumes the event. */
public interface TouchHelper {
    boolean onTouch(RecyclerView recyclerView, MotionEvent event);
}
