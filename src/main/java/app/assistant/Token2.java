/*
 * Marker interface whose INSTANCE constant is a shared TokenImpl.
 */
package app.assistant;

public interface Token2 {
    Token2 INSTANCE = new TokenImpl();
}
