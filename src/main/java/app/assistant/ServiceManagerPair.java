/*
 * Holder pairing a CaptureServiceManager with a CapturePhotoExecutor in final fields, both kept
 * exactly as passed.
 */
package app.assistant;

public final class ServiceManagerPair {
    public final CaptureServiceManager first;
    public final CapturePhotoExecutor second;

    public ServiceManagerPair(CaptureServiceManager first, CapturePhotoExecutor second) {
        this.first = first;
        this.second = second;
    }
}
