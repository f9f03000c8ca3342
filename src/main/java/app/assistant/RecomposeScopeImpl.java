package app.assistant;

/**
 * The scope of one restart group. {@link Composer#endRestartGroup()} returns it, and the function
 * stores in {@link #block} the lambda (composer, changed) that runs it again. Invalidating the
 * scope makes its composer compose that group again instead of skipping it.
 */
public final class RecomposeScopeImpl implements androidx.compose.runtime.RecomposeScope {
    /** Runs the function of this scope again: a two-argument lambda (composer, changed flags). */
    public Object block;
    /** The token of the composition pass that last ran this scope. */
    public int generation;
    /** The values this scope read, each with the token of the pass that read it, or null. */
    public Object trackedInstances;
    /** The derived states this scope read, or null. */
    public ObjectSet removalSet;

    final ComposerImpl owner;
    final ComposerImpl.Group group;
    boolean released;

    RecomposeScopeImpl(ComposerImpl owner, ComposerImpl.Group group) {
        this.owner = owner;
        this.group = group;
    }

    public void updateScope(Object block) {
        this.block = block;
    }

    /** Asks the composer to compose this scope again. Does nothing once the group is gone. */
    @Override
    public void invalidate() {
        if (!released && owner != null) {
            owner.invalidate(this);
        }
    }

    /** False once the group of this scope has left the composition. */
    public boolean isValid() {
        return !released;
    }
}
