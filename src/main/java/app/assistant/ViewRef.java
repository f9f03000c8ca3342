package app.assistant;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One mountable piece of a rendered tree: it creates the view that shows it, names its props
 * class and description, and keeps the modifier bindings that apply its props to that view, in
 * the order they were added.
 */
public abstract class ViewRef {
    private final List bindings = new ArrayList();

    /** Creates the content (a view) this piece mounts. */
    public abstract Object createView(Context context);

    /** The class whose instances carry this piece's props; its own class by default. */
    public Class getPropsClass() {
        return getClass();
    }

    /** Names this piece in logs and traces: the simple name of its props class. */
    public String getDescription() {
        return getPropsClass().getSimpleName();
    }

    /** Decides when mounted content is updated for new props; by default whenever they differ. */
    public DiffStrategy getDiffStrategy() {
        return DefaultStrategy.INSTANCE;
    }

    /** Adds a binding that applies a part of the props to the mounted content. */
    public final void addBinding(ModifierBinding binding) {
        this.bindings.add(binding);
    }

    /** The bindings added so far, in order. */
    public final List getBindings() {
        return Collections.unmodifiableList(this.bindings);
    }
}
