package app.assistant;

/** Where an image comes from, as a value that can describe itself (EmptyImageSource is one). */
public interface ImageSourceSpec {
    String describe();
}
