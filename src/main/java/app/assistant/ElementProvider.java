package app.assistant;

/** Makes the initial element state of a Garvoria node rendered in a context (null when it has none). */
public interface ElementProvider {
    Object create(RenderContext renderContext, GarvoriaFunctionNode node);
}
