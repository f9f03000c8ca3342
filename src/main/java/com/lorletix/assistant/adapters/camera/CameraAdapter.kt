/*
 * Opens one camera into a JPEG-only capture session and turns each still capture into a frame with
 * calibration JSON. startCamera must succeed first: it opens the device and session on a
 * background HandlerThread and stores them, with the ImageReader and handler, in fields that
 * buildFrameWithCalibration reads through captureJpeg. Calibration combines lens intrinsics and
 * lens pose from CameraCharacteristics with a head pose from OpenXR, located at the capture
 * timestamp, to give 4x4 row-major extrinsics. OpenXR space handles are created on the first
 * calibration and kept until stop, which frees them along with all camera resources.
 */
package com.lorletix.assistant.adapters.camera

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import com.lorletix.assistant.adapters.openxr.OpenXRAdapter
import app.assistant.CalibrationResult
import app.assistant.CameraFrame
import app.assistant.CommonHelpers
import app.assistant.DeviceStateCallback
import app.assistant.JpegFrame
import app.assistant.LoggerFacade
import app.assistant.ReferenceSpaceType
import app.assistant.SessionStateCallback
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject

/**
 * All mutable state lives in instance fields. The companion's calibration code reaches them
 * through an explicit adapter argument, so it runs against whichever instance was started.
 */
class CameraAdapter(private val context: Context) {
  companion object {
    /**
     * Custom CameraCharacteristics keys built from string names. get returns null when the device
     * does not publish them, and the camera "60" branch then leaves out its right_* entries.
     */
    private val INTRINSIC_CALIBRATION_SPATIAL_KEY =
        CameraCharacteristics.Key<FloatArray>(
            "com.meta.extra_metadata.intrinsic_calibration_spatial",
            FloatArray::class.java,
        )

    private val LENS_POSE_TRANSLATION_SPATIAL_KEY =
        CameraCharacteristics.Key<FloatArray>(
            "com.meta.extra_metadata.lens_pose_translation_spatial",
            FloatArray::class.java,
        )

    private val LENS_POSE_ROTATION_SPATIAL_KEY =
        CameraCharacteristics.Key<FloatArray>(
            "com.meta.extra_metadata.lens_pose_rotation_spatial",
            FloatArray::class.java,
        )

    /**
     * Row-major 4x4 product a·b. For example, r[6] (row 1, column 2) = a[4]*b[2] + a[5]*b[6] +
     * a[6]*b[10] + a[7]*b[14]. Both inputs must hold at least 16 floats.
     */
    private fun multiplyMatrices(
        a: FloatArray,
        b: FloatArray,
    ): FloatArray {
      val r = FloatArray(16)
      for (i in 0..3)
          for (j in 0..3) {
            var sum = 0f
            for (k in 0..3) sum += a[i * 4 + k] * b[k * 4 + j]
            r[i * 4 + j] = sum
          }
      return r
    }

    /**
     * Builds the row-major rigid transform [R t; 0 0 0 1] from a position and an (x, y, z, w)
     * quaternion. Its layout matches the lens extrinsics, so the two can be multiplied.
     */
    private fun composeTransform(
        tx: Float,
        ty: Float,
        tz: Float,
        qx: Float,
        qy: Float,
        qz: Float,
        qw: Float,
    ): FloatArray {
      val rot = quaternionToRotation(floatArrayOf(qx, qy, qz, qw))
      return floatArrayOf(
          rot[0],
          rot[1],
          rot[2],
          tx,
          rot[3],
          rot[4],
          rot[5],
          ty,
          rot[6],
          rot[7],
          rot[8],
          tz,
          0f,
          0f,
          0f,
          1f,
      )
    }

    /**
     * Floats are widened to Double before being put into the JSONArray, so the JSON holds numeric
     * values.
     */
    private fun toJsonArray(floats: FloatArray): JSONArray {
      val arr = JSONArray()
      for (f in floats) arr.put(f.toDouble())
      return arr
    }

    /**
     * Expects q in (x, y, z, w) order and returns a row-major 3x3 matrix. The identity quaternion
     * (0,0,0,1) gives the identity. The quaternion (0,0,0.7071,0.7071) gives r[0]=0, r[1]=-1,
     * r[3]=1, r[4]=0, r[8]=1, which is a 90° turn about z. The formula assumes a unit quaternion
     * and does not normalise its input.
     */
    private fun quaternionToRotation(q: FloatArray): FloatArray {
      val x = q[0]
      val y = q[1]
      val z = q[2]
      val w = q[3]
      val r = FloatArray(9)
      r[0] = 1f - 2f * (y * y + z * z)
      r[1] = 2f * (x * y - z * w)
      r[2] = 2f * (x * z + y * w)
      r[3] = 2f * (x * y + z * w)
      r[4] = 1f - 2f * (x * x + z * z)
      r[5] = 2f * (y * z - x * w)
      r[6] = 2f * (x * z - y * w)
      r[7] = 2f * (y * z + x * w)
      r[8] = 1f - 2f * (x * x + y * y)
      return r
    }

    /**
     * Suspends until one still capture delivers its JPEG bytes and sensor timestamp. It throws at
     * once if any field set by startCamera is still null, for example after stop.
     */
    private suspend fun captureJpeg(adapter: CameraAdapter): JpegFrame {
      val camera = adapter.cameraDevice ?: error("Camera not started")
      val session = adapter.captureSession ?: error("Camera not started")
      val reader = adapter.imageReader ?: error("Camera not started")
      val handler = adapter.backgroundHandler ?: error("Camera not started")

      val result =
          suspendCancellableCoroutine<Pair<ByteArray, Any>> { cont ->
            cont.invokeOnCancellation { reader.setOnImageAvailableListener(null, null) }
            val builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
            builder.addTarget(reader.surface)
            // The listener is installed before the request is submitted so that the image cannot
            // arrive unobserved. It removes itself first, so a second image cannot resume the
            // continuation twice, which would throw.
            reader.setOnImageAvailableListener({ reader ->
              reader.setOnImageAvailableListener(null, null)
              val image = reader.acquireLatestImage()
              val buffer = image.planes[0].buffer
              val bytes = ByteArray(buffer.remaining())
              buffer.get(bytes)
              val timestamp = image.timestamp
              // The image is closed right after copying. The reader holds at most 2 images, and
              // unclosed ones would block later captures.
              image.close()
              cont.resume(Pair(bytes, timestamp))
            }, handler)
            // Errors thrown by capture itself, and failures reported later through
            // onCaptureFailed, both clear the listener and fail the suspended call.
            try {
              session.capture(
                  builder.build(),
                  object : CameraCaptureSession.CaptureCallback() {
                    override fun onCaptureFailed(
                        s: CameraCaptureSession,
                        r: CaptureRequest,
                        f: CaptureFailure
                    ) {
                      reader.setOnImageAvailableListener(null, null)
                      cont.resumeWithException(
                          RuntimeException("Capture failed: reason=${f.reason}"),
                      )
                    }
                  },
                  handler,
              )
            } catch (e: Exception) {
              reader.setOnImageAvailableListener(null, null)
              cont.resumeWithException(e)
            }
          }

      // Read only the JPEG's dimensions, without decoding its pixels
      val width: Int
      val height: Int
      run {
        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true
        // With inJustDecodeBounds set, only outWidth/outHeight are filled. They stay -1 for
        // undecodable bytes, which the check below turns into an exception.
        BitmapFactory.decodeByteArray(result.first, 0, result.first.size, opts)
        width = opts.outWidth
        height = opts.outHeight
        if (width <= 0 || height <= 0) {
          throw IllegalStateException(
              "Failed to decode JPEG dimensions (width=$width, height=$height)"
          )
        }
      }

      // The Pair's second value was stored from image.timestamp, a Long, so the cast restores its
      // type.
      return JpegFrame(result.second as Long, result.first, width, height)
    }

    /**
     * Requires startCamera to have succeeded. It captures a frame, then builds intrinsics,
     * extrinsics and, for camera "60", right-camera entries. OpenXR problems are not errors: each
     * adds one warning and leaves the extrinsics in VIEW space. Missing lens metadata is only
     * logged, not added to warnings.
     */
    suspend fun buildFrameWithCalibration(
        adapter: CameraAdapter,
        cameraId: String,
    ): CalibrationResult {
      val warnings = mutableListOf<String>()
      val manager = adapter.context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
      // Requires startCamera() to have installed the JPEG capture session (and ImageReader).
      val jpeg = captureJpeg(adapter)
      // The same timestamp is written to the JSON and the frame, and is the time at which the head
      // pose is located.
      val timestamp = jpeg.timestamp

      // Get static calibration from CameraCharacteristics
      val characteristics = manager.getCameraCharacteristics(cameraId)

      // Build extrinsics from LENS_POSE_ROTATION and LENS_POSE_TRANSLATION
      val lensRotation = characteristics.get(CameraCharacteristics.LENS_POSE_ROTATION)
      val lensTranslation = characteristics.get(CameraCharacteristics.LENS_POSE_TRANSLATION)
      // Build 4x4 row-major extrinsics: [R(9) | t(3); 0 0 0 1]
      var extrinsics: FloatArray
      // Both arrays must be present and long enough: 4 values for the (x, y, z, w) rotation and 3
      // for the translation. Otherwise the lens pose is replaced by identity.
      if (
          lensRotation != null &&
              lensRotation.size >= 4 &&
              lensTranslation != null &&
              lensTranslation.size >= 3
      ) {
        val rot = quaternionToRotation(lensRotation)
        extrinsics =
            floatArrayOf(
                rot[0],
                rot[1],
                rot[2],
                lensTranslation[0],
                rot[3],
                rot[4],
                rot[5],
                lensTranslation[1],
                rot[6],
                rot[7],
                rot[8],
                lensTranslation[2],
                0f,
                0f,
                0f,
                1f,
            )
      } else {
        LoggerFacade.logWarnMessage(
            "CameraAdapter",
            "LENS_POSE_ROTATION/TRANSLATION not available, returning identity",
        )
        extrinsics =
            floatArrayOf(
                1f,
                0f,
                0f,
                0f,
                0f,
                1f,
                0f,
                0f,
                0f,
                0f,
                1f,
                0f,
                0f,
                0f,
                0f,
                1f,
            )
      }

      // Compose dynamic head pose from OpenXR reference spaces: V_world = T_world_view * T_view_eye
      val headPoseMatrix = FloatArray(7)
      // The shared OpenXRAdapter is obtained once and cached on the instance. stop releases that
      // reference, so the next call obtains it again.
      val openXR =
          adapter.openXRAdapter ?: run {
            val fresh = OpenXRAdapter.obtainShared(adapter.context)
            adapter.openXRAdapter = fresh
            fresh
          }
      if (openXR == null) {
        warnings.add("OpenXR adapter unavailable; extrinsics remain in VIEW space")
      } else if (openXR.handle == 0L) {
        warnings.add("OpenXR adapter unavailable; extrinsics remain in VIEW space")
      } else {
        // Lazy-create reference space handles on first call, reuse on subsequent calls.
        // VIEW for head-local pose, RAW_OCULUS as the WORLD origin.
        if (adapter.viewSpaceHandle == 0L)
          // A zero return means creation failed. The handle stays 0, so the next call tries again.
          adapter.viewSpaceHandle = openXR.createSpace(ReferenceSpaceType.VIEW)
        if (adapter.viewSpaceHandle == 0L) {
          warnings.add(
              "OpenXR failed to create VIEW reference space; extrinsics remain in VIEW space"
          )
        } else {
          if (adapter.worldSpaceHandle == 0L)
            adapter.worldSpaceHandle = openXR.createSpace(ReferenceSpaceType.RAW_OCULUS)
          if (adapter.worldSpaceHandle == 0L) {
            warnings.add(
                "OpenXR failed to create WORLD reference space; extrinsics remain in VIEW space"
            )
          } else {
            // Locates the VIEW space relative to the RAW_OCULUS space at the capture timestamp.
            val headPose =
                openXR.locateSpace(adapter.viewSpaceHandle, adapter.worldSpaceHandle, timestamp)
            if (headPose == null) {
              warnings.add(
                  "OpenXR locateSpace returned invalid pose; extrinsics remain in VIEW space"
              )
            } else {
              // Both the orientation-valid (0x1) and position-valid (0x2) bits must be set
              val validFlags = 0x1L or 0x2L
              // Examples: flags 0x3 gives 0x3 == 0x3, so the pose is tracked. Flags 0x1 gives 0x1
              // != 0x3, so it is rejected.
              val tracked = (headPose.flags and validFlags) == validFlags
              if (!tracked) {
                warnings.add(
                    "OpenXR locateSpace returned invalid pose; extrinsics remain in VIEW space"
                )
              } else {
                headPoseMatrix[0] = headPose.posX
                headPoseMatrix[1] = headPose.posY
                headPoseMatrix[2] = headPose.posZ
                headPoseMatrix[3] = headPose.rotX
                headPoseMatrix[4] = headPose.rotY
                headPoseMatrix[5] = headPose.rotZ
                headPoseMatrix[6] = headPose.rotW
                val s = headPoseMatrix
                // This gives T_world_lens = T_world_view · T_view_lens. The head transform must be
                // on the left because matrix multiplication does not commute.
                extrinsics =
                    multiplyMatrices(
                        composeTransform(s[0], s[1], s[2], s[3], s[4], s[5], s[6]),
                        extrinsics
                    )
              }
            }
          }
        }
      }
      // Non-null only when the tracked branch wrote a pose. Otherwise the array stays all zeros.
      // The right-camera extrinsics use this value to decide whether to compose with the head
      // pose.
      val validHeadPose = headPoseMatrix.any { it != 0f }.let { if (it) headPoseMatrix else null }

      // Build intrinsics — expand LENS_INTRINSIC_CALIBRATION [fx, fy, cx, cy, s]
      // to a 3x3 K matrix: [[fx, s, cx], [0, fy, cy], [0, 0, 1]]
      val intrinsicCal = characteristics.get(CameraCharacteristics.LENS_INTRINSIC_CALIBRATION)
      // Example: [fx, fy, cx, cy, s] = [500, 510, 320, 240, 0] gives [500, 0, 320, 0, 510, 240, 0,
      // 0, 1]. Note that index 4 (skew) goes to the second slot.
      val intrinsics =
          if (intrinsicCal != null && intrinsicCal.size >= 5) {
            // K row-major 3x3: [fx, s, cx, 0, fy, cy, 0, 0, 1]
            floatArrayOf(
                intrinsicCal[0],
                intrinsicCal[4],
                intrinsicCal[2],
                0f,
                intrinsicCal[1],
                intrinsicCal[3],
                0f,
                0f,
                1f,
            )
          } else {
            LoggerFacade.logWarnMessage(
                "CameraAdapter",
                "LENS_INTRINSIC_CALIBRATION not available, returning identity",
            )
            floatArrayOf(1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f)
          }

      // Build calibration JSON
      val calibration = JSONObject()
      // Both matrices are flattened row-major: 9 values for intrinsics and 16 for extrinsics.
      calibration.put("intrinsics", toJsonArray(intrinsics))
      calibration.put("extrinsics", toJsonArray(extrinsics))
      calibration.put("camera_id", cameraId)
      calibration.put("timestamp", timestamp)
      calibration.put("format", "jpeg")

      // Spatial calibration for camera 60 (spatial/right camera)
      if (cameraId == "60") {
        // Uses the same [fx, fy, cx, cy, s] to K mapping as the main intrinsics. When the key is
        // missing, right_intrinsics is simply left out, with no log or warning.
        val spatialIntrinsic = characteristics.get(INTRINSIC_CALIBRATION_SPATIAL_KEY)
        if (spatialIntrinsic != null && spatialIntrinsic.size >= 5) {
          val rightIntrinsics =
              floatArrayOf(
                  spatialIntrinsic[0],
                  spatialIntrinsic[4],
                  spatialIntrinsic[2],
                  0f,
                  spatialIntrinsic[1],
                  spatialIntrinsic[3],
                  0f,
                  0f,
                  1f,
              )
          calibration.put("right_intrinsics", toJsonArray(rightIntrinsics))
        }

        val spatialTranslation = characteristics.get(LENS_POSE_TRANSLATION_SPATIAL_KEY)
        val spatialRotation = characteristics.get(LENS_POSE_ROTATION_SPATIAL_KEY)
        // right_extrinsics is written only when both custom pose keys are present with enough
        // values.
        if (
            spatialTranslation != null &&
                spatialTranslation.size >= 3 &&
                spatialRotation != null &&
                spatialRotation.size >= 4
        ) {
          val rightRotMatrix = quaternionToRotation(spatialRotation)
          val rightExtrinsics =
              floatArrayOf(
                  rightRotMatrix[0],
                  rightRotMatrix[1],
                  rightRotMatrix[2],
                  spatialTranslation[0],
                  rightRotMatrix[3],
                  rightRotMatrix[4],
                  rightRotMatrix[5],
                  spatialTranslation[1],
                  rightRotMatrix[6],
                  rightRotMatrix[7],
                  rightRotMatrix[8],
                  spatialTranslation[2],
                  0f,
                  0f,
                  0f,
                  1f,
              )
          // Composed with the same head pose as the main extrinsics, so both matrices share one
          // frame of reference. Without a tracked pose they stay in VIEW space.
          val composedRightExtrinsics =
              if (validHeadPose != null) {
                val s = headPoseMatrix
                multiplyMatrices(
                    composeTransform(s[0], s[1], s[2], s[3], s[4], s[5], s[6]),
                    rightExtrinsics
                )
              } else {
                rightExtrinsics
              }
          calibration.put("right_extrinsics", toJsonArray(composedRightExtrinsics))
        }
      }

      val cameraFrame =
          CameraFrame(
              metadata = calibration,
              jpegData = jpeg.bytes,
              width = jpeg.width,
              height = jpeg.height,
              timestamp = timestamp
          )
      // warnings is empty only when the head pose was composed successfully.
      return CalibrationResult(cameraFrame, cameraId, warnings)
    }
  }

  /**
   * Non-null only after startCamera has stored every resource. startCamera uses it as the "already
   * started" guard.
   */
  private var cameraId: String? = null

  /** The id of the started camera; null while stopped. */
  val activeCameraId: String?
    get() = cameraId

  /**
   * All of these are set together at the end of startCamera and cleared together in stop.
   */
  private var handlerThread: HandlerThread? = null
  private var backgroundHandler: Handler? = null
  private var cameraDevice: CameraDevice? = null
  private var captureSession: CameraCaptureSession? = null
  private var imageReader: ImageReader? = null
  /**
   * Created lazily by buildFrameWithCalibration, not by startCamera.
   */
  private var openXRAdapter: OpenXRAdapter? = null
  /**
   * Zero means "not created". Handles are reused across calibrations until stop destroys them.
   */
  private var viewSpaceHandle: Long = 0L
  private var worldSpaceHandle: Long = 0L

  /**
   * Suspends until the device is open and its session is configured. On failure it releases
   * everything it created and rethrows, leaving the adapter stopped.
   */
  suspend fun startCamera(cameraId: String) {
    if (this.cameraId != null) {
      throw IllegalStateException("Camera already started. Call stop() first.")
    }

    val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    // Use the highest available JPEG capture size for full-resolution frames
    val chars = manager.getCameraCharacteristics(cameraId)
    val streamMap =
        chars.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            ?: error("No stream configuration map for camera $cameraId")
    val jpegSizes = streamMap.getOutputSizes(ImageFormat.JPEG)
    // Chooses the largest area. Example: 4000x3000 (12,000,000) wins over 1920x1080 (2,073,600).
    val captureSize =
        jpegSizes.maxByOrNull { it.width * it.height }
            ?: error("No JPEG output sizes for camera $cameraId")

    val thread = HandlerThread("SpatialCaptureThread").also { it.start() }
    val handler = CommonHelpers.createHandler(thread)

    // JPEG output for calibration-ready frames
    val reader = ImageReader.newInstance(captureSize.width, captureSize.height, ImageFormat.JPEG, 2)

    // The outer catch closes the reader and stops the thread for any failure, including
    // openCamera. The inner catch also closes the device if session setup fails after the device
    // opened.
    try {
      val device =
          suspendCancellableCoroutine<CameraDevice> { cont ->
            manager.openCamera(cameraId, DeviceStateCallback(cont), handler)
          }

      try {
        val session =
            suspendCancellableCoroutine<CameraCaptureSession> { cont ->
              val outputConfig = OutputConfiguration(reader.surface)
              val executor = Executor { handler.post(it) }
              val sessionConfig =
                  SessionConfiguration(
                      SessionConfiguration.SESSION_REGULAR,
                      listOf(outputConfig),
                      executor,
                      SessionStateCallback(cont)
                  )
              device.createCaptureSession(sessionConfig)
            }
        // Fields are assigned only after both steps succeed, so a failed start never leaves
        // partial state behind.
        handlerThread = thread
        backgroundHandler = handler
        cameraDevice = device
        captureSession = session
        imageReader = reader
        this.cameraId = cameraId
      } catch (e: Exception) {
        device.close()
        throw e
      }
    } catch (e: Exception) {
      reader.close()
      thread.quitSafely()
      throw e
    }
  }

  /**
   * Every step is null-safe, so calling stop on an adapter that is already stopped, or was never
   * started, does nothing.
   */
  fun stop() {
    // The session is closed before the device it was created on.
    captureSession?.close()
    captureSession = null
    cameraDevice?.close()
    cameraDevice = null
    imageReader?.close()
    imageReader = null
    handlerThread?.quitSafely()
    handlerThread = null
    backgroundHandler = null
    cameraId = null

    // Both spaces are destroyed through the adapter that created them, before the shared reference
    // is released.
    openXRAdapter?.let { xr ->
      if (viewSpaceHandle != 0L) {
        xr.destroySpace(viewSpaceHandle)
        viewSpaceHandle = 0L
      }
      if (worldSpaceHandle != 0L) {
        xr.destroySpace(worldSpaceHandle)
        worldSpaceHandle = 0L
      }
      // Release this adapter's reference to the shared OpenXRAdapter
      xr.release()
    }
    // Clearing this makes the next calibration obtain the shared adapter again and recreate both
    // spaces.
    openXRAdapter = null
  }
}
