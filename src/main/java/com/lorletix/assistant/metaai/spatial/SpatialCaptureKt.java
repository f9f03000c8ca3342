/*
 * Suspend function that starts a CameraAdapter and reads its active camera id. For the ids listed
 * below it builds a calibrated frame; it stops the adapter on the normal path and when the lookup
 * or frame building throws. Its progress lives in a ContinuationImplC of kind 16. Label 1 resumes
 * after startCamera and label 2 after buildFrameWithCalibration. The adapter is kept in slot0 and
 * the resumed value in slot1. The result is whatever the frame builder returns, or null when the
 * id is missing or unsupported.
 */
package com.lorletix.assistant.metaai.spatial;

import app.assistant.SpatialFrame;
import app.assistant.ContinuationImplC;
import app.assistant.ResultUtils;
import app.assistant.StringUtil;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;

import com.lorletix.assistant.adapters.camera.CameraAdapter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import org.json.JSONException;

public abstract class SpatialCaptureKt {

   /**
    * Opens a camera adapter, captures a frame for the supported camera ids and always
    * closes the adapter afterwards.
    */
   public static final Object captureSpatialImage(Context context, Continuation continuation) throws CameraAccessException, JSONException {
      try {
         int reuse;
         // A caller's continuation is reused only if it is this function's own frame kind (16).
         if (continuation instanceof ContinuationImplC) {
            int kind = ((ContinuationImplC) continuation).kind;
            reuse = 1;
            if (kind != 16) {
               reuse = 0;
            }
         } else {
            reuse = 0;
         }
         ContinuationImplC frame;
         resolved: {
            if (reuse != 0) {
               frame = (ContinuationImplC) continuation;
               int label = frame.label;
               // A set high bit marks a resumption; clearing it restores the saved label.
               // Otherwise a new SpatialFrame wraps the caller's continuation.
               if ((label & 0x80000000) != 0) {
                  frame.label = label - Integer.MIN_VALUE;
                  break resolved;
               }
            }
            frame = new SpatialFrame(16, continuation);
         }
         // On resumption, slot1 holds the value or failure delivered to the frame, and
         // throwOnFailure rethrows a failure.
         Object result = frame.slot1;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         int label = frame.label;
         CameraAdapter adapter;
         captured: {
            Throwable error;
            if (label != 0) {
               if (label != 1) {
                  if (label != 2) {
                     throw StringUtil.resumeBeforeInvoke();
                  }
                  adapter = (CameraAdapter) frame.slot0;
                  // Label 2: frame building finished after suspending; a failure still stops the
                  // adapter before it propagates.
                  try {
                     ResultUtils.throwOnFailure(result);
                     break captured;
                  } catch (Throwable e) {
                     error = e;
                     adapter.stop();
                     throw error;
                  }
               }
               // Label 1: startCamera finished after suspending; the code continues with the id
               // lookup.
               adapter = (CameraAdapter) frame.slot0;
               ResultUtils.throwOnFailure(result);
            } else {
               ResultUtils.throwOnFailure(result);
               // The adapter is saved in slot0 before startCamera, so it is still reachable when
               // the call resumes.
               adapter = new CameraAdapter(context);
               frame.slot0 = adapter;
               frame.label = 1;
               if (adapter.startCamera("60", frame) == suspended) {
                  return suspended;
               }
            }
            try {
               frame.slot0 = adapter;
               // Label 2 is set before frame building, so a suspended build resumes at the
               // stop-and-return step.
               frame.label = 2;
               String cameraId = adapter.getActiveCameraId();
               // Only the camera ids "50", "51" and "60" are captured; any other id yields null.
               dispatched: {
                  if (cameraId != null) {
                     // The hash narrows the id (1691 for "50", 1692 for "51", 1722 for "60"), and
                     // equals confirms it, because other strings can share a hash.
                     int hashCode = cameraId.hashCode();
                     String expected;
                     if (hashCode != 1691) {
                        if (hashCode == 1692) {
                           if (cameraId.equals("51")) {
                              result = CameraAdapter.Companion.buildFrameWithCalibration(adapter, cameraId, frame);
                              break dispatched;
                           }
                           result = null;
                           break dispatched;
                        }
                        if (hashCode != 1722) {
                           result = null;
                           break dispatched;
                        }
                        expected = "60";
                     } else {
                        expected = "50";
                     }
                     if (!cameraId.equals(expected)) {
                        result = null;
                     } else {
                        result = CameraAdapter.Companion.buildFrameWithCalibration(adapter, cameraId, frame);
                     }
                  } else {
                     result = null;
                  }
               }
               // A suspended frame build returns here and comes back later through label 2.
               if (result == suspended) {
                  return suspended;
               }
               break captured;
            } catch (Throwable e) {
               error = e;
            }
            // A throwable from the id lookup or from frame building stops the adapter before it is
            // rethrown.
            adapter.stop();
            throw error;
         }
         // Normal path: the adapter is stopped first, then the frame or null is returned.
         adapter.stop();
         return result;
      } catch (Throwable undeclared) {
         // Any throwable escapes unchanged, whatever its checked type.
         throw rethrow(undeclared);
      }
   }

   /** Rethrows any throwable without it having to be declared. */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
