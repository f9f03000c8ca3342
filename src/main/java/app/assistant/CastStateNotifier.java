/*
 * Runnable that stores a new casting flag in the handler's observable property and then walks the
 * handler's listener set. It writes the boolean into the property's value slot and reads the
 * previous value back as a boolean. It then logs the listener count with the old and new states
 * under the casting tag. The walk over listeners runs while holding the set's own monitor.
 */
package app.assistant;

import android.util.Log;

import java.util.Iterator;
import java.util.Set;

import kotlin.reflect.KProperty;

public final class CastStateNotifier implements Runnable {
    public static final String __redex_internal_original_name = "CastingServiceConnectionHandler$MetaCamCastStateListener$onChange$1";
    public final CastingConnectionHandler owner;
    public final boolean casting;

    public CastStateNotifier(CastingConnectionHandler owner, boolean casting) {
        this.owner = owner;
        this.casting = casting;
    }

    @Override
    public final void run() {
        CastingConnectionHandler castingConnectionHandler = this.owner;
        boolean isCasting = this.casting;
        ObservableProperty $this$observable$iv = castingConnectionHandler.isCasting;
        // The handler's static property table has exactly one entry, so index 0 is always the
        // casting-flag property.
        KProperty property$iv = CastingConnectionHandler.$$delegatedProperties[0];
        boolean newValue = Boolean.valueOf(isCasting).booleanValue();
        Preconditions2.requireNonNull(property$iv, 1);
        // The old value is captured before the overwrite so the log can show the transition, for
        // example previously false, now true.
        Object oldValue = $this$observable$iv.value;
        $this$observable$iv.value = Boolean.valueOf(newValue);
        CastStateProperty castStateProperty = (CastStateProperty) $this$observable$iv;
        boolean oldValue2 = Boolean.valueOf(MiscUtils.unboxBoolean(oldValue)).booleanValue();
        CastingConnectionHandler owner = castStateProperty.owner;
        StringBuilder append = ValueHelpers.newStringBuilder().append("Notifying ");
        Set set = owner.listeners;
        Log.v("CastingServiceConnectionHandler", MiscUtils.appendBoolean(", now is ", append.append(set.size()).append(" CastStateListeners: isCasting previously is ").append(oldValue2), isCasting));
        // Synchronizing on the set itself keeps other code that locks the same set from changing
        // it during the walk.
        synchronized (set) {
            Iterator it = set.iterator();
            // With no listeners the run ends here, after the log line; the new value is already
            // stored by this point.
            if (!it.hasNext()) {
                return;
            }
            it.next();
            throw ValueHelpers.newNullPointerException("onChange");
        }
    }
}
