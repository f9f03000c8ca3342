package app.assistant;

/**
 * The app's inventory of app functions, as the code generator writes it: here only the metadata of
 * the types the functions use.
 */
public interface ComponentsProvider {
    ComponentsMetadata getComponentsMetadata();
}
