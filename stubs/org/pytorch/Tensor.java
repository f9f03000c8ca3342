/* Stand-in for outside code (org.pytorch.Tensor, PyTorch Mobile's tensor): not available from a served package. */
package org.pytorch;

/** A float tensor's data. */
public final class Tensor {
    private final float[] data;

    public Tensor(float[] data) {
        this.data = data.clone();
    }

    public float[] getDataAsFloatArray() {
        return data.clone();
    }
}
