package app.assistant;

import kotlin.jvm.functions.Function1;

/** Compose's two-key DisposableEffect: effect runs on entering, and again after either key changes. */
public final class AssetLoader {
    private AssetLoader() {
    }

    public static void load(Composer composer, Object key1, Object key2, Function1 effect) {
        boolean changed = composer.changed(key1) | composer.changed(key2);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == EmptyMarker.EMPTY) {
            composer.updateRememberedValue(new DisposableEffectEntry(effect));
        }
    }
}
