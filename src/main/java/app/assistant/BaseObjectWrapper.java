package app.assistant;

import androidx.recyclerview.widget.RecyclerView;

/** A scroll listener that collection props carry and the scroll-listener modifier adds. */
public abstract class BaseObjectWrapper extends RecyclerView.OnScrollListener {
}
