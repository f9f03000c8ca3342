/*
 * When run, resolves one component against a fixed packed constraint, starting from its previous
 * resolved node. It builds a new ComponentEntry, plus an item array from the scope's host, on
 * every call. It then delegates to the shared ResolverFactory with the scope's context and flags.
 */
package app.assistant;

import android.content.Context;

import java.util.concurrent.Callable;

public final class LayoutCallable implements Callable {
    public final GarvoriaFunctionNode component;
    public final RenderScope scope;
    public final ResolvedNode resolved;
    public final long constraint;

    public LayoutCallable(ResolvedNode resolved, GarvoriaFunctionNode node, RenderScope scope, long constraint) {
        this.component = node;
        this.scope = scope;
        this.resolved = resolved;
        this.constraint = constraint;
    }

    @Override
    public final Object call() {
        try {
            ResolverFactory factory = ResolvedNode.factory;
            RenderScope scope2 = scope;
            Context context2 = scope2.context;
            GarvoriaFunctionNode shaderFunction = component;
            ComponentEntry holderPlaceholder = new ComponentEntry(shaderFunction, null, null);

            RenderContext rendererPlaceholder = scope2.host;
            RenderItem[] itemsArray = ItemsFactory.createItems(rendererPlaceholder);
            ResolverFactory resolverFactory = factory;
            ResolvedNode resolvedInput = resolved;
            int axisParam = scope2.flags;
            long constraintParam = constraint;
            // resolved may be null when no earlier result was found, and the factory receives it
            // unchanged.
            return resolverFactory.resolve(context2, resolvedInput, holderPlaceholder, rendererPlaceholder, itemsArray, axisParam, constraintParam);
        } catch (Throwable th) {
            throw th;
        }
    }
}
