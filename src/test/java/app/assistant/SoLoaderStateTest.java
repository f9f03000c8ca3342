package app.assistant;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoLoaderStateTest {

    @After
    public void reset() {
        SoLoaderState.soSources = null;
        SoLoaderState.sourceFallback = null;
    }

    @Test
    public void missingLibraryFailsWithUnsatisfiedLinkError() {
        Application app = RuntimeEnvironment.getApplication();
        SoLoaderState.soSources = new NativeLibSource[] {new SystemLoadSoSource(0)};
        SoLoaderState.sourceFallback = new SoSourceFallback(new ApplicationLibSource(app));
        try {
            NativeLibLoader delegate = new SoLoaderDelegate(0);
            delegate.loadLibraryWithFlags("no_such_library_here", 16);
            fail("loading a missing library must fail");
        } catch (UnsatisfiedLinkError expected) {
            // what the JNI classes' own handling expects
        }
    }

    @Test
    public void applicationDirectoryIsTriedAfterTheSystemPaths() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File dir = Files.createTempDirectory("nativelibs").toFile();
        File lib = new File(dir, "libnot_a_library.so");
        dir.deleteOnExit();
        lib.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(lib)) {
            out.write("not a shared object".getBytes());
        }
        app.getApplicationInfo().nativeLibraryDir = dir.getPath();
        SoLoaderState.soSources = new NativeLibSource[] {new SystemLoadSoSource(0)};
        SoLoaderState.sourceFallback = new SoSourceFallback(new ApplicationLibSource(app));
        try {
            SoLoaderState.loadLibrary("not_a_library", 0);
            fail("a file that is not a library must not load");
        } catch (UnsatisfiedLinkError e) {
            // System.load rejected the file, so the fallback found it in the application directory
            assertTrue(e.getMessage(), e.getMessage().contains(lib.getPath()));
        }
    }
}
