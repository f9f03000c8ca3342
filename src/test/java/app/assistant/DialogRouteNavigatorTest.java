package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dialog entries: lifecycles on push and dismiss, and the transition that keeps a dismissed one. */
@RunWith(RobolectricTestRunner.class)
public class DialogRouteNavigatorTest {
    private static BackStackEntry entry(String route) {
        return new BackStackEntry(new RouteDestination(new RouteInfo(route)), null);
    }

    @Test
    public void dismissedDialogStaysCreatedUntilItsTransitionCompletes() {
        DialogRouteNavigator navigator = new DialogRouteNavigator();
        navigator.state = new BackStackState();
        BackStackEntry lower = entry("a");
        BackStackEntry upper = entry("b");
        navigator.navigate(Arrays.asList(lower, upper));
        assertEquals(Lifecycle.State.STARTED, lower.getLifecycle().getCurrentState());
        assertEquals(Lifecycle.State.RESUMED, upper.getLifecycle().getCurrentState());

        navigator.dismiss(upper);
        assertEquals(Collections.singletonList(lower), navigator.getState().backStack.getValue());
        assertEquals(Lifecycle.State.CREATED, upper.getLifecycle().getCurrentState());
        assertEquals(Lifecycle.State.RESUMED, lower.getLifecycle().getCurrentState());
        // the entry that came back on top finished its transition at once
        assertEquals(Collections.singleton(upper), navigator.getState().transitionsInProgress.getValue());

        navigator.onTransitionComplete(upper);
        assertEquals(Lifecycle.State.DESTROYED, upper.getLifecycle().getCurrentState());
        assertTrue(navigator.getState().transitionsInProgress.getValue().isEmpty());
    }

    @Test
    public void popWithoutTransitionDestroysAtOnce() {
        BackStackState state = new BackStackState();
        BackStackEntry only = entry("a");
        state.push(only);
        state.pop(only, false);
        assertEquals(Lifecycle.State.DESTROYED, only.getLifecycle().getCurrentState());
        assertTrue(state.backStack.getValue().isEmpty());
    }
}
