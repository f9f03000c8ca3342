/*
 * Node data type adding no state; both constructors do nothing.
 */
package app.assistant;

public final class DefaultLayoutHolder extends BaseNodeData {
    public DefaultLayoutHolder() {}

    public DefaultLayoutHolder(int ignored) {}
}
