package app.assistant;

/**
 * Gets the view model of a class from an owner's store (androidx's ViewModelProvider): the one kept
 * under the class's default key when it is of that class, else a new one from the factory (given
 * the owner's extras and the key), which the store then keeps. An owner recreated after a
 * configuration change, with the same store, so gets the same view model.
 */
public final class Resolver implements BindingResolver {
    private static final String DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey";

    public final ModelFactory factory;
    public final ViewModelStore store;
    public final CreationExtras extras;

    public Resolver(ModelFactory factory, ViewModelStore store, CreationExtras extras) {
        this.factory = factory;
        this.store = store;
        this.extras = extras;
    }

    @Override
    public Binding resolve(ClassKey key) {
        return get(key.type);
    }

    /** The view model of cls, kept under its default key. */
    public ViewModelBase get(Class cls) {
        String name = cls.getCanonicalName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return get(DEFAULT_KEY + ":" + name, cls);
    }

    /** The view model of cls kept under key. */
    public ViewModelBase get(String key, Class cls) {
        ViewModelBase model = store.get(key);
        if (cls.isInstance(model)) {
            return model;
        }
        CreationExtras modelExtras = new CreationExtras(extras);
        modelExtras.set(CreationExtras.VIEW_MODEL_KEY, key);
        model = factory.createWithExtras(modelExtras, cls);
        store.put(key, model);
        return model;
    }
}
