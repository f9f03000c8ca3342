package app.assistant;

import androidx.compose.runtime.MutableState;

import com.facebook.quicklog.QuickPerformanceLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * GarvoriaContent's event callback: an event (its name) is logged as a point of the marker on
 * the performance logger, counted in the controller, and marks the content shown.
 */
public final class GarvoriaLoggerLambda extends FunctionBase implements Function1<Object, Object> {
    public final QuickPerformanceLogger logger;
    public final SurfaceControllerHolder controller;
    public final MutableState state;
    public final int markerId;

    public GarvoriaLoggerLambda(QuickPerformanceLogger logger, SurfaceControllerHolder controller, MutableState state, int markerId) {
        super(1);
        this.logger = logger;
        this.controller = controller;
        this.state = state;
        this.markerId = markerId;
    }

    @Override
    public Object invoke(Object event) {
        if (logger != null) {
            logger.markerPoint(markerId, String.valueOf(event));
        }
        controller.shownCount++;
        state.setValue(true);
        return Unit.INSTANCE;
    }
}
