/*
 * Wraps one untyped AtomicReference; AnalyticsState shares a single instance of it.
 */
package app.assistant;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicHolder {
    public final AtomicReference reference = new AtomicReference();
}
