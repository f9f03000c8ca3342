package com.garvoria.stdlib.components.bkcomponentscollection;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** The staggered grid that collection components use; configured is set once a spec has set it up. */
public class GarvoriaStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public boolean configured;

    public GarvoriaStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
