package app.assistant;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's RecyclerView adapters. */
public abstract class AdapterBase extends RecyclerView.Adapter {
}
