package app.assistant;

import android.content.ContentProvider;

/** A provider's references to the app's components, by component key, resolved when invoked. */
public final class ProviderRefs {
    private ProviderRefs() {
    }

    public static FloatSupplier refAt(ContentProvider provider, int key) {
        return () -> AppScope.getOrCreate(key);
    }
}
