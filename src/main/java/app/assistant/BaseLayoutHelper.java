package app.assistant;

import androidx.recyclerview.widget.RecyclerView;

/** An item decoration that collection props carry and the item-decoration modifier adds. */
public abstract class BaseLayoutHelper extends RecyclerView.ItemDecoration {
}
