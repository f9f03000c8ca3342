package com.lorletix.assistant.launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Robolectric host that {@link Launcher} runs: the app is booted before {@link #run()}. Its
 * window has the size of a headset panel, 1024 x 640 dp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h640dp")
public class AppHost {
    @Test
    public void run() throws Exception {
        Delivery.run(Launcher.args(), System.out);
    }
}
