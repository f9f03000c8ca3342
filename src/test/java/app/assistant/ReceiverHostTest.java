package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A registered host hands a broadcast only to the listeners whose filters match its action. */
@RunWith(RobolectricTestRunner.class)
public class ReceiverHostTest {
    private static BroadcastListener listener(String action, List<String> seen) {
        return new BroadcastListener() {
            @Override
            public ArrayList getIntentFilters() {
                ArrayList filters = new ArrayList();
                filters.add(new IntentFilter(action));
                return filters;
            }

            @Override
            public void onReceive(Context context, Intent intent, ReceiverHost host) {
                seen.add(action + ":" + intent.getAction());
            }
        };
    }

    @Test
    public void broadcastReachesOnlyMatchingListeners() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> seen = new ArrayList<>();
        ReceiverHost host = new ReceiverHost(new BroadcastListener[] {
                listener("com.lorletix.auth.control.linkedaccount.removed", seen),
                listener("android.net.conn.CONNECTIVITY_CHANGE", seen)});
        ReceiverHost.register(context, host);

        context.sendBroadcast(new Intent("com.lorletix.auth.control.linkedaccount.removed"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("com.lorletix.auth.control.linkedaccount.removed:com.lorletix.auth.control.linkedaccount.removed"), seen);
    }
}
