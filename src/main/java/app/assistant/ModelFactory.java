package app.assistant;

/** Makes the view models of a store (androidx's ViewModelProvider.Factory). */
public interface ModelFactory {
    /** A new view model of cls; factories that need their extras do not support this form. */
    default ViewModelBase create(Class cls) {
        throw new UnsupportedOperationException("Factory.create(String) is not supported; the factory needs its creation extras");
    }

    /** A new view model of cls, given the extras of its owner. */
    default ViewModelBase createWithExtras(CreationExtras extras, Class cls) {
        return create(cls);
    }
}
