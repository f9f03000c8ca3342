package app.assistant;

/** An action of a Garvoria node, run in a render context with arguments. */
public interface ProviderValue {
    Object execute(RenderContext context, GarvoriaFunctionNode node, ListHolder arguments);
}
