package app.assistant;

import androidx.recyclerview.widget.RecyclerView;

/** Something that works on the mounted RecyclerView: attach(view) on mount, attach(null) on unmount. */
public interface AttachHelper {
    void attach(RecyclerView recyclerView);
}
