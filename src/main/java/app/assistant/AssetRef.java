package app.assistant;

/** An asset a screen shows (a picture that is fetched by its URL). */
public interface AssetRef {
}
