package app.assistant;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The icons a screen shows: items holds the current list (a snapshot state), add appends one. */
public final class IconRegistry {
    public final MutableState items = SnapshotStateKt.mutableStateOf(Collections.emptyList(), SnapshotStateKt.structuralEqualityPolicy());

    public void add(Object icon) {
        List next = new ArrayList((List) items.getValue());
        next.add(icon);
        items.setValue(Collections.unmodifiableList(next));
    }
}
