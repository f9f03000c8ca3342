/*
 * Ties a component to the future that resolves it, and compares two bindings by their component
 * and their constraint.
 */
package app.assistant;

public final class ComponentBinding {
    public final GarvoriaFunctionNode component;
    public final ResolveFuture future;

    public ComponentBinding(ResolveFuture future, GarvoriaFunctionNode component) {
        Preconditions2.checkNotNullParameter(component, 0);
        this.component = component;
        this.future = future;
    }

    /**
     * True only when ComponentEquality finds the components equivalent and both futures carry the
     * same packed constraint; the futures' results are not compared.
     */
    public final boolean sameAs(ComponentBinding other) {
        Preconditions2.checkNotNullParameter(other, 0);
        if (ComponentEquality.areEquivalent(this.component, other.component)) {
            long size1 = this.future.constraint;
            long size2 = other.future.constraint;
            return size1 == size2;
        } else {
            return false;
        }
    }
}
