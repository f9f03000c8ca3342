/*
 * Process-wide analytics state kept in static fields that any code may read or replace.
 */
package app.assistant;

public abstract class AnalyticsState {
    public static String sessionId;
    public static Lazy sink;
    public static String userId;
    public static final AtomicHolder referenceHolder = new AtomicHolder();
}
