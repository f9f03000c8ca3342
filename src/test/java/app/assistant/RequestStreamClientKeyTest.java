package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.lorletix.realtimeinfra.requeststream.dgw.RequestStreamClientOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shared request-stream clients are keyed by user, token and options: equal options share one. */
@RunWith(RobolectricTestRunner.class)
public class RequestStreamClientKeyTest {
    @Test
    public void equalOptionsGiveEqualKeys() {
        RequestStreamClientKey a = new RequestStreamClientKey(new RequestStreamClientOptions("f", 10, 500L, true, false), "u", "t");
        RequestStreamClientKey b = new RequestStreamClientKey(new RequestStreamClientOptions("f", 10, 500L, true, false), "u", "t");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());

        RequestStreamClientKey otherRate = new RequestStreamClientKey(new RequestStreamClientOptions("f", 11, 500L, true, false), "u", "t");
        assertNotEquals(a, otherRate);
        RequestStreamClientKey otherToken = new RequestStreamClientKey(new RequestStreamClientOptions("f", 10, 500L, true, false), "u", "t2");
        assertNotEquals(a, otherToken);
    }
}
