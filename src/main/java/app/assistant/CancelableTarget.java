package app.assistant;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** Work that can be cancelled: on cancel, action gets the target and then pending is emptied. */
public final class CancelableTarget {
    public final Function1 action;
    public final List<Object> pending = new ArrayList<>();

    public CancelableTarget(Function1 action) {
        this.action = action;
    }
}
