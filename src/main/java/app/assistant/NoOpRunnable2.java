/*
 * Runnable whose run does nothing; the int constructor argument is ignored.
 */
package app.assistant;

public final class NoOpRunnable2 implements Runnable {
    public static final String __redex_internal_original_name = "InterruptibleTask$DoNothingRunnable";

    public NoOpRunnable2() {
    }

    public NoOpRunnable2(final int i) {
    }

    @Override
    public final void run() {
    }
}
