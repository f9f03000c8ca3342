package app.assistant;

import androidx.collection.MutableIntSet;

/** The ids of the semantics nodes that content capture saw on its previous pass. */
public final class ContentFilterHolder {
    public final MutableIntSet filter = new MutableIntSet(6);
}
