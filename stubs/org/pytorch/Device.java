/* Stand-in for outside code (org.pytorch.Device, PyTorch Mobile's compute device): not available from a served package. */
package org.pytorch;

/** Where a model runs. */
public enum Device {
    CPU,
    VULKAN
}
