package app.assistant;

/** Loads the generated implementation of a type by the generator's naming rule. */
public final class ClassLoaderHelper {
    private ClassLoaderHelper() {
    }

    /**
     * A new instance of the class named prefix + base's simple name + suffix in base's package, made
     * with its no-argument constructor: (TranslatorSelector, "", "Impl") loads
     * app.assistant.TranslatorSelectorImpl. A missing class or constructor throws the reflective
     * exception itself (ClassNotFoundException, NoSuchMethodException...), unwrapped.
     */
    public static <T> T loadImpl(Class<T> base, String prefix, String suffix) {
        Package pkg = base.getPackage();
        String packageName = pkg == null ? "" : pkg.getName();
        String name = (packageName.isEmpty() ? "" : packageName + ".") + prefix + base.getSimpleName() + suffix;
        try {
            return base.cast(Class.forName(name, true, base.getClassLoader()).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw ClassLoaderHelper.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
