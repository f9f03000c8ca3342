package app.assistant;

/** Something that keeps view models in a store (androidx's ViewModelStoreOwner). */
public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
