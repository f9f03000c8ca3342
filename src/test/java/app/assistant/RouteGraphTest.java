package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Route look-up in a navigation graph and the arguments a destination is reached with. */
@RunWith(RobolectricTestRunner.class)
public class RouteGraphTest {
    @Test
    public void findsNestedRoutesOnlyWhenAskedAndMergesDefaults() {
        RouteGraph root = new RouteGraph(new RouteInfo("root"));
        RouteGraph nested = new RouteGraph(new RouteInfo("settings_graph"));
        RouteDestination help = new RouteDestination(new RouteInfo("help"));
        root.addDestination(nested);
        nested.addDestination(help);

        assertSame(help, root.findRoute(root, "help", true).node);
        assertNull(root.findRoute(root, "help", false));
        assertNull(root.findRoute(root, "missing", true));
        assertSame(nested, help.parent);

        // No defaults and no arguments: nothing to pass.
        assertNull(help.withDefaults(null));
        // Given arguments win over the defaults.
        help.defaultArguments.putString("tab", "general");
        help.defaultArguments.putInt("page", 1);
        Bundle args = new Bundle();
        args.putInt("page", 3);
        Bundle merged = help.withDefaults(args);
        assertEquals("general", merged.getString("tab"));
        assertEquals(3, merged.getInt("page"));
    }
}
