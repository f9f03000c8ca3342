package app.assistant;

/**
 * The companion object of XAnalyticsAdapterHolder; it has no members of its own.
 */
public final class XAnalyticsCompanion {
}
