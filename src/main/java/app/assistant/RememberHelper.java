package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument lambda over two captured values, picked by kind. Kind 9 is the cancellation
 * handler of a bring-into-view request: it takes the request (first) out of its queue (second).
 * Kind 12 is the placement block of an OffsetModifierNode (second) placing its child (first).
 * Kind 16 is the disposable effect of a key (first) composed under a DelegatingRegistry (second).
 * The first commit holds no body for the other kinds (SuspendBlock 8 makes kind 10), so invoking
 * one of those throws.
 */
public final class RememberHelper implements Function1 {
    public final Object first;
    public final Object second;
    public final int kind;

    public RememberHelper(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /** The placement block of an offset node (kind 12): places placeable at the node's offset. */
    public static RememberHelper placementBlock(Source placeable, OffsetModifierNode node, int kind) {
        return new RememberHelper(placeable, node, kind);
    }

    public static RememberHelper create(Object first, Object second, int kind) {
        return new RememberHelper(first, second, kind);
    }

    /** Makes the lambda and keeps it as the composer's remembered value at this position. */
    public static RememberHelper remember(Composer composer, Object first, Object second, int kind) {
        RememberHelper helper = new RememberHelper(first, second, kind);
        composer.updateRememberedValue(helper);
        return helper;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 9) {
            ((RequestQueue) second).list.remove(first);
            return Unit.INSTANCE;
        }
        if (kind == 12) {
            // The placement of an offset node: its child (first) goes down by the node's (second)
            // offsetY pixels, at zIndex 0.
            ((Sink) argument).place((Source) first, 0.0f, Math.round(((OffsetModifierNode) second).offsetY) & 0xFFFFFFFFL);
            return Unit.INSTANCE;
        }
        if (kind == 16) {
            // The effect of a key (first) composed under a DelegatingRegistry (second): while it is
            // composed its state is kept on save; once it leaves, the key is registered again.
            ObjectSet keys = ((DelegatingRegistry) second).registeredKeys;
            keys.remove(first);
            return new DisposeResult(() -> {
                keys.add(first);
                return Unit.INSTANCE;
            });
        }
        throw new IllegalStateException("RememberHelper kind " + kind + " has no body in this build");
    }
}
