package app.assistant;

/** What an image shows when it is not a drawable resource: a URL, or a plain colour. */
public interface ImageModel extends IconModel {
}
