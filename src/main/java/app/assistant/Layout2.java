/*
 * Cache entry whose variant flag decides which of two stored objects is the callback target and
 * which is the map. With variant 0, invokeCallback calls primary and getMap returns secondary; any
 * other value swaps these roles. The owner is read as a PayloadHolder for variant 0 and as a
 * Payload otherwise, so its type must match the variant.
 */
package app.assistant;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class Layout2
    implements CacheEntry
{

    public final int variant;

    @Override
    public final void invokeCallback() {
        // A ClassCastException follows if owner or the chosen field lacks the type this variant
        // expects.
        if (variant != 0) {
            ((Function1)secondary).invoke(((Payload)owner).value);
        } else {
            ((Function1)primary).invoke(((PayloadHolder)owner).payload.value);
        }
    }

    @Override
    public final Map getMap() {
        return (Map)(variant != 0 ? primary : secondary);
    }

    @Override
    public final Function1 getCallback() {
        return (Function1)callback;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    /**
     * transformedLayout is stored as primary and originalLayout as secondary, so which one acts as
     * map or callback depends on variant.
     */
    public Layout2(Object payloadV1, Object originalLayout, Object originalCallback, Object transformedLayout, int width, int height, int variant) {
        this.variant = variant;
        this.primary = transformedLayout;
        this.owner = payloadV1;
        this.width = width;
        this.height = height;
        this.secondary = originalLayout;
        this.callback = originalCallback;
    }
    
    public final Object callback;
    public final Object owner;
    public final int width;
    public final int height;
    public final Object primary;
    public final Object secondary;
}
