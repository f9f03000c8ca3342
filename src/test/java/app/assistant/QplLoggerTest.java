package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.common.time.AwakeTimeSinceBootClock;
import com.facebook.quicklog.MarkerEditor;
import com.facebook.quicklog.QuickEventImpl;
import com.facebook.quicklog.healthcounters.data.HealthCounterKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The performance logger: what reaches processors and listeners, and when. */
@RunWith(RobolectricTestRunner.class)
public class QplLoggerTest {
    /** Records the events it is given, and the order it ran in, under its name. */
    private static final class Recorder implements Prioritized {
        final String name;
        final int priority;
        final List<String> order;
        final List<QuickEventImpl> events = new ArrayList<>();

        Recorder(String name, int priority, List<String> order) {
            this.name = name;
            this.priority = priority;
            this.order = order;
        }

        @Override
        public int getPriority() {
            return priority;
        }

        @Override
        public void enqueue(MarkerEvent markerEvent) {
            order.add(name);
            events.add((QuickEventImpl) markerEvent);
        }
    }

    /** Listens to the given marker ids and records "start:id" / "end:id". */
    private static final class Listener implements MarkerListener {
        final int[] ids;
        final List<String> heard = new ArrayList<>();

        Listener(int... ids) {
            this.ids = ids;
        }

        @Override
        public void onMarkerStart(MarkerEvent markerEvent) {
            heard.add("start:" + markerEvent.getMarkerId());
        }

        @Override
        public void onMarkerEnd(MarkerEvent markerEvent) {
            heard.add("end:" + markerEvent.getMarkerId());
        }

        @Override
        public QplSamplingResult getSamplingResult() {
            return new QplSamplingResult(ids, null);
        }

        @Override
        public String getName() {
            return "test";
        }
    }

    private static QplLogger build(EventCounter counter, List<MarkerListener> listeners, Prioritized... processors) {
        TaskExecutor2 direct = Runnable::run;
        QplInstanceBuilder builder = new QplInstanceBuilder(AwakeTimeSinceBootClock.INSTANCE, TimeSource.INSTANCE,
                direct, new DebugFlagsImpl(), new DefaultValueSource(3), new NoopMarker(0), counter, null);
        builder.listeners.addAll(listeners);
        builder.processors.addAll(Arrays.asList(processors));
        return builder.build();
    }

    @Test
    public void endedMarkerReachesEveryProcessorInPriorityOrder() {
        List<String> order = new ArrayList<>();
        Recorder writer = new Recorder("writer", Integer.MAX_VALUE, order);
        Recorder metadata = new Recorder("metadata", 0, order);
        QplLogger qpl = build(new EventCounter(0), new ArrayList<>(), writer, metadata);

        qpl.markerStart(7, 1);
        qpl.markerAnnotate(7, 1, "k", "v");
        qpl.markerAnnotate(7, 1, "n", 5);
        qpl.markerPoint(7, 1, "p", "d");
        // Another instance of the marker is untouched.
        qpl.markerAnnotate(7, 2, "k", "other");
        assertTrue(qpl.isMarkerOn(7, 1));
        qpl.markerEnd(7, 1, (short) 2);

        assertEquals(Arrays.asList("metadata", "writer"), order);
        QuickEventImpl event = writer.events.get(0);
        assertEquals(7, event.getMarkerId());
        assertEquals(2, event.mActionId);
        assertEquals("v", event.mAnnotations.findValueAsString("k"));
        assertEquals("5", event.mAnnotations.findValueAsString("n"));
        assertEquals(1, event.mPoints.size);
        assertEquals("p", event.mPoints.names[0]);
        assertEquals("d", event.mPoints.sections[0].data[1]);
        assertFalse(qpl.isMarkerOn(7, 1));

        // Ending it again, or ending a marker never started, sends nothing.
        qpl.markerEnd(7, 1, (short) 2);
        qpl.markerEnd(8, 0, (short) 2);
        assertEquals(1, writer.events.size());
    }

    @Test
    public void restartingARunningMarkerDropsTheFirstInstance() {
        EventCounter counter = new EventCounter(0);
        Recorder writer = new Recorder("writer", 1, new ArrayList<>());
        QplLogger qpl = build(counter, new ArrayList<>(), writer);

        qpl.markerStart(9);
        qpl.markerAnnotate(9, "first", "yes");
        qpl.markerStart(9);
        qpl.markerEnd(9, (short) 3);

        assertEquals(1, writer.events.size());
        assertNull(writer.events.get(0).mAnnotations.findValueAsString("first"));
        assertEquals(2, counter.get(9, HealthCounterKey.Start));
        assertEquals(1, counter.get(9, HealthCounterKey.Dropped));
        assertEquals(1, counter.get(9, HealthCounterKey.End));
    }

    @Test
    public void editorAnnotationsApplyOnlyWhenEditingCompletes() {
        Recorder writer = new Recorder("writer", 1, new ArrayList<>());
        QplLogger qpl = build(new EventCounter(0), new ArrayList<>(), writer);

        qpl.markerStart(4);
        MarkerEditor editor = qpl.withMarker(4, 0);
        editor.annotate("join_id", "j1").annotate("primary", true);
        qpl.markerEnd(4, (short) 2);
        // The marker ended before the editor completed, so nothing was applied.
        editor.markerEditingCompleted();
        assertNull(writer.events.get(0).mAnnotations.findValueAsString("join_id"));

        qpl.markerStart(4);
        MarkerEditor second = qpl.withMarker(4, 0);
        second.annotate("join_id", "j2");
        second.markerEditingCompleted();
        qpl.markerEnd(4, (short) 2);
        assertEquals("j2", writer.events.get(1).mAnnotations.findValueAsString("join_id"));
    }

    @Test
    public void listenersHearOnlyTheMarkersTheyAskFor() {
        Listener listener = new Listener(5);
        QplLogger qpl = build(new EventCounter(0), Arrays.asList(listener, null));

        qpl.markerStart(5);
        qpl.markerStart(6);
        qpl.markerEnd(6, (short) 2);
        qpl.markerEnd(5, (short) 4);

        assertEquals(Arrays.asList("start:5", "end:5"), listener.heard);
    }

    @Test
    public void providerRegistersAWorkingLoggerWithoutTheNativeLibrary() {
        // jniperflogger cannot load here: the provider still builds and registers its logger.
        com.facebook.quicklog.QuickPerformanceLogger logger = QplProvider.logger;
        assertTrue(com.facebook.quicklog.QuickPerformanceLoggerProvider.getQPLInstance() == logger);
        QplProvider.logger.markerStart(11, 3);
        assertTrue(QplProvider.logger.isMarkerOn(11, 3));
        QplProvider.logger.markerEnd(11, 3, (short) 2);
        assertFalse(QplProvider.logger.isMarkerOn(11, 3));
    }
}
