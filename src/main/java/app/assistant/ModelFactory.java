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

    /** A new view model of the Kotlin class owner, given the extras of its owner. */
    default ViewModelBase createForOwner(CreationExtras extras, kotlin.reflect.KClass owner) {
        return createWithExtras(extras, kotlin.jvm.JvmClassMappingKt.getJavaClass(owner));
    }
}
