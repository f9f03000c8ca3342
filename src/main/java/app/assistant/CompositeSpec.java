package app.assistant;

import java.util.List;

/** The spec of a function's parameters: one PropertySpec per parameter. */
public final class CompositeSpec extends Spec {
    public final List<PropertySpec> items;
    public final ComponentsMetadata componentsMetadata;

    public CompositeSpec(List<PropertySpec> items, ComponentsMetadata componentsMetadata) {
        this.items = items;
        this.componentsMetadata = componentsMetadata;
    }

    /** The parameter of that name, or null. */
    PropertySpec find(String name) {
        for (PropertySpec item : items) {
            if (item.name.equals(name)) {
                return item;
            }
        }
        return null;
    }
}
