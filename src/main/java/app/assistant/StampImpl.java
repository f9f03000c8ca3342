/*
 * Empty implementation that backs Stamp.INSTANCE.
 */
package app.assistant;

public final class StampImpl implements Stamp {
}
