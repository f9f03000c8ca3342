package app.assistant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Placement blocks over a fixed list of measured children. */
public final class AbstractGroupBasedDeduper {
    private AbstractGroupBasedDeduper() {
    }

    /**
     * A placement block over a copy of placeables (kind 3: each child at the top-left corner, in
     * list order, so later children draw above earlier ones).
     */
    public static Function1 unmodifiableList(Collection placeables, int kind) {
        List copy = new ArrayList(placeables);
        return sink -> {
            for (Object placeable : copy) {
                ((Sink) sink).place((Source) placeable, 0.0f, 0L);
            }
            return Unit.INSTANCE;
        };
    }
}
