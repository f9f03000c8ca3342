/*
 * Blocks for a future's result without giving up when the thread is interrupted.
 */
package app.assistant;

import java.util.concurrent.Future;

public abstract class FutureGetter {
    public static Object getUninterruptibly(Future future) {
        try {
            boolean interrupted = false;
            // retries while interrupted and restores the interrupt flag afterwards
            while (true) {
                Object result;
                try {
                    // An interrupt during the wait is recorded and the wait starts again, so the
                    // result is not lost to the interrupt.
                    result = future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                    continue;
                } catch (Throwable th) {
                    if (interrupted) {
                        StringUtil.interruptThread();
                    }
                    // Failures such as ExecutionException are thrown unchanged, after the
                    // interrupt flag is set again.
                    throw th;
                }
                if (interrupted) {
                    StringUtil.interruptThread();
                }
                return result;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
