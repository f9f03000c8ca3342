/*
 * Weak reference to a ReferenceOwner that also keeps a strong key, still readable after the
 * referent is cleared.
 */
package app.assistant;

import java.lang.ref.WeakReference;

public final class WeakKeyedReference extends WeakReference {
    public final Object key;


    public WeakKeyedReference(final Object key, final ReferenceOwner referenceOwner) {
        super(referenceOwner);
        this.key = key;
    }
}
