package app.assistant;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import kotlin.Unit;

/**
 * A no-argument lambda whose kind picks the body; target is what the body works on. Bodies here:
 * 31 the cleanup of a text field's onFocus (its watcher group drops the focus callback), 33 the
 * render cache of a TreeContext's pass (its nested caches start empty, and the previous pass's
 * cache, when the tree context has one, becomes the layer it falls back to), 40 the current time
 * formatted with the target DateTimeFormatter.
 */
public final class InitLambda implements FloatSupplier {
    public final Object target;
    public final int kind;

    public InitLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 33: {
                RenderCache previous = ((TreeContext) target).cache;
                return new RenderCache(previous == null ? null : new CacheLayer(null, previous.nestedCaches));
            }
            case 31:
                // A text field no longer has an onFocus: its focus changes go nowhere.
                ((TextFieldHolder) target).watcher.changeCallback = null;
                return Unit.INSTANCE;
            case 40:
                return ((DateTimeFormatter) target).format(ZonedDateTime.now());
            case 41: // the account provider of an AuthServiceClient, made from its context
                return AccountAuthProviderContextFactory.create(((AuthServiceClient) target).appContext);
            default:
                throw new IllegalStateException("InitLambda kind " + kind + " has no body in this build");
        }
    }
}
