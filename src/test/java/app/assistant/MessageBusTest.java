package app.assistant;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageBusTest {
    /** Messages reach the callbacks registered for their class, in the order they were posted. */
    @Test
    public void deliversByClassInPostOrder() throws Exception {
        MessageBus bus = MessageBus.instance;
        List<Object> strings = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(3);
        Callback2 onString = new Callback2(m -> { strings.add(m); done.countDown(); return Unit.INSTANCE; });
        bus.register(onString, String.class);
        bus.post("a");
        bus.post(Integer.valueOf(7));
        bus.post("b");
        bus.post("c");
        done.await(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("a", "b", "c"), strings);
        bus.unregister(onString);
    }

    /** An unregistered callback gets nothing posted after it left. */
    @Test
    public void unregisteredCallbackGetsNothing() throws Exception {
        MessageBus bus = MessageBus.instance;
        List<Object> seen = new ArrayList<>();
        CountDownLatch marker = new CountDownLatch(1);
        Callback2 gone = new Callback2(m -> { seen.add(m); return Unit.INSTANCE; });
        Callback2 witness = new Callback2(m -> { marker.countDown(); return Unit.INSTANCE; });
        bus.register(gone, Long.class);
        bus.register(witness, Long.class);
        bus.unregister(gone);
        bus.post(Long.valueOf(1));
        marker.await(5, TimeUnit.SECONDS);
        assertEquals(0, seen.size());
        bus.unregister(witness);
    }
}
