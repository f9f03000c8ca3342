/*
 * When run, cancels any pending SystemInfo.clearRunnable on SystemInfo.handler, then sets
 * SystemInfo.cachedInfo to null.
 */
package app.assistant;

public final class ClearSystemInfoRunnable implements Runnable {
    public static final String __redex_internal_original_name = "SystemInfo$$ExternalSyntheticLambda0";

    @Override
    public final void run() {
        SystemInfo.handler.removeCallbacks(SystemInfo.clearRunnable);
        SystemInfo.cachedInfo = null;
    }
}
