package app.assistant;

import java.util.UUID;
import kotlin.jvm.functions.Function1;

/**
 * Gives content composed through a {@link ComposableContent} a key that lives as long as its
 * view-model owner: {@link #state} keys the saved state, and when the owner is gone for good the
 * state saved under it is removed through {@link #callback}.
 */
public final class AssetViewModel extends ViewModelBase {
    public final Object state = UUID.randomUUID();
    public AssetLoaderCallback callback;

    @Override
    protected void onCleared() {
        if (callback != null) {
            callback.removeState(state);
        }
    }

    /** Makes an AssetViewModel from its creation extras (the initializer of its factory). */
    public static final class Initializer extends FunctionBase implements Function1<Object, Object> {
        public Initializer() {
            super(1);
        }

        @Override
        public Object invoke(Object extras) {
            return new AssetViewModel();
        }
    }
}
