/*
 * Mutable serializable float box whose toString is String.valueOf of the element.
 */
package app.assistant;

import java.io.Serializable;

public final class SerializableFloat implements Serializable {
    public float element;

    public SerializableFloat() {}

    @Override
    public final String toString() {
        return String.valueOf(this.element);
    }

    /**
     * Ignores its int argument; element stays 0.0f, as with the no-argument constructor.
     */
    public SerializableFloat(int i) {}
}
