/*
 * Deprecated single-getter interface exposing a Client; its annotation points callers to other
 * interfaces.
 */
package app.assistant;

@kotlin.Deprecated(message = "Use one of the interfaces below. This interface will be deleted soon.")
public interface DeprecatedClientApi {
    Client getClient();
}
