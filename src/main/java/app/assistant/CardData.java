/*
 * Abstract base type shared by card payloads such as GarvoriaUi and Transcription.
 */
package app.assistant;

public abstract class CardData {
}
