/*
 * Runnable that rethrows its stored Throwable when run, checked or not, without wrapping it.
 */
package app.assistant;

public final class ThrowingRunnable implements Runnable {
    public static final String __redex_internal_original_name = "DataXConfig$jniExceptionHandler$1$1";
    public final Throwable error;

    public ThrowingRunnable(final Throwable error) {
        this.error = error;
    }

    @Override
    public final void run() {
        throw ThrowingRunnable.<RuntimeException>sneakyThrow(this.error);
    }

    //原样抛出保存的异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T erases to Throwable, so the cast does nothing at run time and a checked exception
        // leaves run as is.
        throw (T) thrown;
    }
}
