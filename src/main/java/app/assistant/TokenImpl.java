/*
 * Empty implementation that backs Token2.INSTANCE.
 */
package app.assistant;

public final class TokenImpl implements Token2 {
}
