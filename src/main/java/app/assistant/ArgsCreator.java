package app.assistant;

import android.os.Bundle;

/**
 * Rebuilds a message of type T from the Bundle it was sent across the IPC boundary in.
 */
public interface ArgsCreator<T> {
    T fromBundle(Bundle bundle);
}
