package app.assistant;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * A view model factory from initializers by class (androidx's InitializerViewModelFactory): each
 * initializer is a function of the creation extras that makes the view model of its class.
 */
public final class InitializerModelFactory implements ModelFactory {
    public final Map<Class, Function1> initializers;

    public InitializerModelFactory(Map<Class, Function1> initializers) {
        this.initializers = initializers;
    }

    /** A factory whose initializers are the ones in initializers plus initializer for cls. */
    public static InitializerModelFactory create(Class cls, Map initializers, Function1 initializer) {
        if (initializers.containsKey(cls)) {
            throw new IllegalStateException("A `initializer` with the same `clazz` has already been added: " + cls.getName() + ".");
        }
        initializers.put(cls, initializer);
        return new InitializerModelFactory(initializers);
    }

    @Override
    public ViewModelBase createWithExtras(CreationExtras extras, Class cls) {
        Function1 initializer = initializers.get(cls);
        if (initializer == null) {
            throw new IllegalArgumentException("No initializer set for given class " + cls.getName());
        }
        return (ViewModelBase) initializer.invoke(extras);
    }
}
