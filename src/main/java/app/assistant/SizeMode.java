/*
 * Three size modes: small, default and dynamic.
 */
package app.assistant;

public enum SizeMode {
    SMALL,
    DEFAULT,
    DYNAMIC
}
