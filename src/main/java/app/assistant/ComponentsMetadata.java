package app.assistant;

import java.util.Map;

/** The named types that app function signatures refer to: qualified name to TypeMetadata. */
public final class ComponentsMetadata {
    public final Map components;

    public ComponentsMetadata(Map components) {
        this.components = components;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ComponentsMetadata && components.equals(((ComponentsMetadata) obj).components);
    }

    @Override
    public int hashCode() {
        return components.hashCode();
    }

    @Override
    public String toString() {
        return "ComponentsMetadata(components=" + components + ")";
    }
}
