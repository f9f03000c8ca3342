package app.assistant;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.facebook.quicklog.QuickPerformanceLogger;

import kotlin.jvm.functions.Function1;

/**
 * Makes the view GarvoriaContent shows its payload in: a GarvoriaRootView carrying the payload as
 * its tag, kept in the controller. Garvoria's renderer is not in this build, so nothing is drawn
 * into it.
 */
public final class GarvoriaViewFactory extends FunctionBase implements Function1<Object, Object> {
    public final MutableState state;
    public final QuickPerformanceLogger logger;
    public final SurfaceControllerHolder controller;
    public final String payload;

    public GarvoriaViewFactory(MutableState state, QuickPerformanceLogger logger, SurfaceControllerHolder controller, String payload) {
        super(1);
        this.state = state;
        this.logger = logger;
        this.controller = controller;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object context) {
        GarvoriaRootView view = new GarvoriaRootView((Context) context);
        view.setTag(payload);
        controller.view = view;
        return view;
    }
}
