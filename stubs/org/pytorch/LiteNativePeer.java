/* Stand-in for outside code (org.pytorch.LiteNativePeer, PyTorch Mobile's native lite-interpreter module): not available from a served package; the native library can't load here. */
package org.pytorch;

import com.facebook.jni.CppException;

import java.io.File;
import java.util.Map;

/**
 * A model file opened for the lite interpreter. The file must exist; running a method needs the
 * native interpreter, which this machine lacks, so runMethod fails with IllegalStateException.
 */
public class LiteNativePeer {
    public final String modelPath;
    public final Map<String, String> extraFiles;
    public final Device device;
    private boolean released;

    public LiteNativePeer(String modelPath, Map<String, String> extraFiles, Device device) {
        if (modelPath == null || !new File(modelPath).isFile()) {
            throw new CppException("model file not found: " + modelPath);
        }
        this.modelPath = modelPath;
        this.extraFiles = extraFiles;
        this.device = device;
    }

    public IValue runMethod(String methodName, IValue... inputs) {
        if (released) {
            throw new IllegalStateException("module released");
        }
        throw new IllegalStateException("native lite interpreter unavailable: cannot run " + methodName + " of " + modelPath);
    }

    public IValue forward(IValue... inputs) {
        return runMethod("forward", inputs);
    }

    /** Frees the native module; later calls fail. */
    public void resetNative() {
        released = true;
    }
}
