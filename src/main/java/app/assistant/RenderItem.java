package app.assistant;

/** One item of a tree context's render pass (TreeContext.items); it carries no state of its own. */
public final class RenderItem {
}
