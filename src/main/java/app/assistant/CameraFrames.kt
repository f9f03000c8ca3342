package app.assistant

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

/** One JPEG still as the camera gave it: its sensor timestamp, bytes and pixel size. */
class JpegFrame(
    @JvmField val timestamp: Long,
    @JvmField val bytes: ByteArray,
    @JvmField val width: Int,
    @JvmField val height: Int,
)

/** A captured image with its calibration metadata (intrinsics, extrinsics, camera id, time). */
class CameraFrame(
    @JvmField val metadata: JSONObject,
    jpegData: ByteArray,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val timestamp: Long,
) {
  /** The JPEG bytes. */
  @JvmField val data: ByteArray = jpegData
}

/** A calibrated capture from one camera, with the warnings met while building it. */
class CalibrationResult(
    @JvmField val frame: CameraFrame,
    @JvmField val cameraId: String,
    @JvmField val warnings: List<String>,
)

/**
 * Resumes the waiting coroutine with the opened camera, or with an error when the camera reports
 * one or is disconnected before it opened; the device is closed then.
 */
class DeviceStateCallback(private val cont: CancellableContinuation<CameraDevice>) :
    CameraDevice.StateCallback() {
  override fun onOpened(camera: CameraDevice) {
    if (cont.isActive) cont.resume(camera) else camera.close()
  }

  override fun onDisconnected(camera: CameraDevice) {
    camera.close()
    if (cont.isActive) cont.resumeWithException(IllegalStateException("Camera ${camera.id} disconnected"))
  }

  override fun onError(camera: CameraDevice, error: Int) {
    camera.close()
    if (cont.isActive) cont.resumeWithException(IllegalStateException("Camera ${camera.id} error $error"))
  }
}

/** Resumes the waiting coroutine with the configured capture session, or with an error. */
class SessionStateCallback(private val cont: CancellableContinuation<CameraCaptureSession>) :
    CameraCaptureSession.StateCallback() {
  override fun onConfigured(session: CameraCaptureSession) {
    if (cont.isActive) cont.resume(session) else session.close()
  }

  override fun onConfigureFailed(session: CameraCaptureSession) {
    if (cont.isActive) cont.resumeWithException(IllegalStateException("Capture session configuration failed"))
  }
}
