/*
 * Fetches an Ultralight component by id on the first get and caches it, using double-checked
 * locking on the volatile instance field.
 */
package app.assistant;

import com.facebook.inject.Ultralight;

public final class UltralightLazyProvider implements LoggerHolder {
    public volatile Object instance;
    public final int id;

    public UltralightLazyProvider(int id) {
        this.id = id;
    }

    @Override // app.assistant.LoggerHolder
    public Object get() {
        Object obj;
        Object obj2 = this.instance;
        if (obj2 == null) {
            synchronized (this) {
                obj2 = this.instance;
                obj = obj2;
                // The second check under the lock stops two threads from both fetching; a null
                // component is not cached, so the next get tries again.
                if (obj2 == null) {
                    Object component = Ultralight.getComponent(this.id);
                    this.instance = component;
                    obj = component;
                }
            }
            obj2 = obj;
        }
        return obj2;
    }
}
