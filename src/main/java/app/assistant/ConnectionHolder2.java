/*
 * Holder for one Connection object, fixed at construction and never replaced.
 */
package app.assistant;

import com.facebook.wearable.datax.Connection;

public final class ConnectionHolder2 {
    public final Connection connection;

    public ConnectionHolder2(final Connection connection) {

        this.connection = connection;
    }
}
