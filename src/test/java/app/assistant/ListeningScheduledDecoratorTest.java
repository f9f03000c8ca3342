package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

/** The scheduled executor decorator's futures: listenable results, and periodic runs that only fail. */
public class ListeningScheduledDecoratorTest {
    private final ScheduledExecutorService pool = Executors.newSingleThreadScheduledExecutor();
    private final ListeningScheduledDecorator decorator = new ListeningScheduledDecorator(pool);

    @After
    public void stop() {
        decorator.shutdownNow();
    }

    @Test
    public void aScheduledCallableCompletesAListenableFuture() throws Exception {
        ScheduledFuture future = decorator.schedule(() -> "done", 10, TimeUnit.MILLISECONDS);
        CountDownLatch listened = new CountDownLatch(1);
        ((ListenableFuture) future).addListener(listened::countDown, Runnable::run);

        assertEquals("done", future.get(5, TimeUnit.SECONDS));
        assertTrue(listened.await(5, TimeUnit.SECONDS));
        ListenableFuture submitted = decorator.submit(() -> 7);
        assertEquals(7, submitted.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void aFailingPeriodicRunEndsItsFutureWithTheFailure() throws Exception {
        IllegalStateException failure = new IllegalStateException("third run");
        int[] runs = {0};
        ScheduledFuture future = decorator.scheduleAtFixedRate(() -> {
            if (++runs[0] == 3) {
                throw failure;
            }
        }, 0, 5, TimeUnit.MILLISECONDS);
        try {
            future.get(5, TimeUnit.SECONDS);
            fail("a periodic future completed normally");
        } catch (ExecutionException e) {
            assertSame(failure, e.getCause());
        }
        assertEquals(3, runs[0]);
    }
}
