package app.assistant;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lorletix.assistant.launcher.Delivery;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The network watcher the auth check waits on: 0 without a connection, 1 with one. */
@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {

    @Test
    public void oneListenerIsToldAloneAndTheCacheStays() {
        Application app = RuntimeEnvironment.getApplication();
        Delivery.network(true);
        NetworkUtil util = new NetworkUtil(app);
        List<Integer> other = new ArrayList<>();
        util.statusListeners.add(other::add);
        List<Integer> asked = new ArrayList<>();

        NetworkUtil.dispatchListener(util, asked::add);

        assertEquals(List.of(1), asked);
        assertEquals(List.of(), other);
        assertEquals(null, util.cachedSnapshot);
    }
}
