package app.assistant;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Handles the pointer events of one drag gesture: each event is recorded and tracked for
 * velocity, downs and ups are counted, and once a pointer moved farther than the touch slop from
 * where it went down, every move is handed to the drag handler as a delta.
 */
public final class GestureLoop implements FlowCollector<MotionEvent> {
    public final List events;
    public final DragHandlerLambda handler;
    /** Number of moves handed to the handler. */
    public final Ref.LongRef dragCount;
    public final Ref.IntRef downCount;
    public final Ref.IntRef upCount;
    public final VelocityTracker tracker;
    public final CoroutineScope scope;
    /** The touch slop, as the packed value the node computed. */
    public final long touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public GestureLoop(List events, DragHandlerLambda handler, Ref.LongRef dragCount, Ref.IntRef downCount,
            Ref.IntRef upCount, VelocityTracker tracker, CoroutineScope scope, long touchSlop) {
        this.events = events;
        this.handler = handler;
        this.dragCount = dragCount;
        this.downCount = downCount;
        this.upCount = upCount;
        this.tracker = tracker;
        this.scope = scope;
        this.touchSlop = touchSlop;
    }

    @Override
    public Object emit(MotionEvent event, Continuation<? super Unit> continuation) {
        events.add(event);
        tracker.addMovement(event);
        float slop = Float.intBitsToFloat((int) (touchSlop >>> 32));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downCount.element++;
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    dragging = true;
                }
                if (dragging) {
                    handler.invoke(new PackedOffset(PackedOffset.pack(event.getX() - lastX, event.getY() - lastY)));
                    dragCount.element++;
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                upCount.element++;
                dragging = false;
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
