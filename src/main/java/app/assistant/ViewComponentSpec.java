package app.assistant;

import android.content.Context;

/**
 * A component that mounts content: its render type, its key, the class that makes its content
 * (its identity for reuse) and the factory call itself.
 */
public interface ViewComponentSpec {
    RenderType getRenderType();

    ComponentKey getKey();

    Class getFactoryClass();

    Object createView(Context context);
}
