package app.assistant;

/** The module that gives a component access to its own module registry. */
public final class RegistryModule {
    public final ModuleRegistry registry;

    public RegistryModule(ModuleRegistry registry) {
        this.registry = registry;
    }
}
