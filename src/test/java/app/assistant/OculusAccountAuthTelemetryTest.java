package app.assistant;

import static org.junit.Assert.assertEquals;

import com.facebook.common.time.AwakeTimeSinceBootClock;
import com.facebook.quicklog.QuickEventImpl;
import com.facebook.quicklog.QuickPerformanceLoggerProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The token-request marker ends as the request did: success 2, failure 3 with the error, else 4. */
@RunWith(RobolectricTestRunner.class)
public class OculusAccountAuthTelemetryTest {
    private final List<QuickEventImpl> sent = new ArrayList<>();

    @After
    public void unregister() {
        QuickPerformanceLoggerProvider.qplInstance = null;
    }

    private OculusAccountAuthTelemetry telemetry() {
        TaskExecutor2 direct = Runnable::run;
        QplInstanceBuilder builder = new QplInstanceBuilder(AwakeTimeSinceBootClock.INSTANCE, TimeSource.INSTANCE,
                direct, new DebugFlagsImpl(), new DefaultValueSource(3), new NoopMarker(0), new EventCounter(0), null);
        builder.processors.add(new Prioritized() {
            @Override
            public int getPriority() {
                return 0;
            }

            @Override
            public void enqueue(MarkerEvent markerEvent) {
                sent.add((QuickEventImpl) markerEvent);
            }
        });
        QuickPerformanceLoggerProvider.qplInstance = builder.build();
        return new OculusAccountAuthTelemetry();
    }

    @Test
    public void eachRequestEndsWithTheActionOfItsResult() {
        OculusAccountAuthTelemetry telemetry = telemetry();

        telemetry.onFullFlowTokenFetchStart("com.lorletix", "dsat", null, "proc", "PERFORMANCE", 1, false, true);
        telemetry.onFullFlowTokenFetchStart("com.lorletix", "dsat", "app", "proc", "PERFORMANCE", 2, true, false);
        telemetry.onFullFlowTokenFetchStart("com.lorletix", "dsat", "app", "proc", "PERFORMANCE", 3, true, false);
        telemetry.onFullFlowTokenFetchResult(AuthResultStatus.FAILURE, "boom", 2);
        telemetry.onFullFlowTokenFetchResult(AuthResultStatus.SUCCESS, null, 1);
        telemetry.onFullFlowTokenFetchResult(AuthResultStatus.ACCOUNT_NOT_FOUND, null, 3);

        assertEquals(3, sent.size());
        QuickEventImpl failed = sent.get(0);
        assertEquals(2, failed.mInstanceKey);
        assertEquals(3, failed.mActionId);
        assertEquals("boom", failed.mAnnotations.findValueAsString("error"));
        assertEquals("false", failed.mAnnotations.findValueAsString("is_cold_start"));

        QuickEventImpl succeeded = sent.get(1);
        assertEquals(2, succeeded.mActionId);
        assertEquals("null", succeeded.mAnnotations.findValueAsString("app_id"));
        assertEquals("true", succeeded.mAnnotations.findValueAsString("is_cold_start"));

        QuickEventImpl notFound = sent.get(2);
        assertEquals(4, notFound.mActionId);
        assertEquals("ACCOUNT_NOT_FOUND", notFound.mAnnotations.findValueAsString("get_token_cancel_action_reason"));
    }
}
