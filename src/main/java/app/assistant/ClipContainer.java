package app.assistant;

/** A view that draws a clipped layer (Compose's OwnedLayer); ClippedView implements it. */
public interface ClipContainer {
}
