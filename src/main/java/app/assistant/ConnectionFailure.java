/*
 * IOException subtype with no message; both constructors build the same exception.
 */
package app.assistant;

import java.io.IOException;

public final class ConnectionFailure extends IOException {
    public ConnectionFailure() {
    }

    public ConnectionFailure(final int i) {
    }
}
