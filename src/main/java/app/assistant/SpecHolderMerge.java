package app.assistant;

import java.util.LinkedHashMap;
import java.util.Map;

/** Joins two transitions' data the way Compose's EnterTransition/ExitTransition plus does. */
final class SpecHolderMerge {
    private SpecHolderMerge() {
    }

    /**
     * Each effect comes from next when next has it, else from first; the effect maps are merged
     * with next's entries winning; the content is held when either holds it.
     */
    static SpecHolder merge(SpecHolder first, SpecHolder next) {
        Map effects = new LinkedHashMap(first.effects);
        effects.putAll(next.effects);
        return new SpecHolder(
                next.fade != null ? next.fade : first.fade,
                next.sizeAnimation != null ? next.sizeAnimation : first.sizeAnimation,
                next.callbacks != null ? next.callbacks : first.callbacks,
                next.scale != null ? next.scale : first.scale,
                effects,
                first.hold || next.hold);
    }
}
