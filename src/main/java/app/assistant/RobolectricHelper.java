package app.assistant;

/** Present only when the app runs under Robolectric (RobolectricCompat makes it then). */
public final class RobolectricHelper {
    public RobolectricHelper() {
    }
}
