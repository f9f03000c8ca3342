package app.assistant;

import java.util.Map;

import kotlinx.coroutines.Job;

/**
 * A clickable node that also tracks long and double key presses (Compose's combined clickable):
 * each pending press has a job that fires the long or double click.
 */
public abstract class ClickableFocusNode extends FocusChangeListener {
    /** The pending long-press and double-click jobs, by key. */
    public final Map<Object, Job> pendingKeyJobs = ObjectFactories.newLinkedHashMap();

    /** Cancels every pending key-press job and forgets them (on focus loss). */
    public static void resetState(ClickableFocusNode node) {
        for (Job job : node.pendingKeyJobs.values()) {
            job.cancel(null);
        }
        node.pendingKeyJobs.clear();
    }
}
