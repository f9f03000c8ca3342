/*
 * Reads the graph_api_domain preference once, at class initialisation, with a built-in default;
 * later preference changes are not seen.
 */
package app.assistant;

public abstract class GraphApiConfig {
    public static final String graphApiDomain;

    static {
        String string = AppPreferencesHolder.instance.preferences.getString("graph_api_domain", "oculus");
        Preconditions2.checkNotNullValue(string);
        graphApiDomain = string;
    }
}
