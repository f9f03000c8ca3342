/*
 * Builds a JSON context bundle from one spatial camera capture. The suspend method waits for
 * captureSpatialImage, then wraps the frame into a "spatial_image_bundle" with size, metadata,
 * timestamp and Base64 data fields. It adds an "attention_context" object with a gaze entry and
 * left and right finger-pointing entries. A failure in capture or bundle building returns null; an
 * attention failure still returns the image bundle. Each kind of failure is logged through its own
 * throttle, held in static AtomicLongs shared by every instance.
 */
package com.lorletix.assistant.metaai.spatial;

import app.assistant.SpatialFrame;
import app.assistant.CalibrationResult;
import app.assistant.CameraFrame;
import app.assistant.ContinuationImplC;
import app.assistant.HandPointer;
import app.assistant.LoggerFacade;
import app.assistant.ObjectFactories;
import app.assistant.Preconditions2;
import app.assistant.ResultUtils;
import app.assistant.StringUtil;
import app.assistant.ValueHelpers;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import org.json.JSONArray;
import org.json.JSONObject;

public final class SpatialContextProvider {
   // Last times an error was logged; errors are logged at most once every 30 seconds.
   public static final AtomicLong lastContextErrorLogMs = new AtomicLong(0L);
   /**
    * Kept apart from the context-error throttle, so a warning of one kind does not hold back an
    * error of the other.
    */
   public static final AtomicLong lastAttentionErrorLogMs = new AtomicLong(0L);
   public final Context context;

   public SpatialContextProvider(Context context) {
      Preconditions2.checkNotNullParameter(context, 0);
      this.context = context;
   }

   /**
    * Suspend state lives in a ContinuationImplC of kind 17; label 1 resumes after
    * captureSpatialImage, with its result in slot0.
    */
   public final Object captureContext(Continuation continuation) {
      int reuse;
      if (continuation instanceof ContinuationImplC) {
         int kind = ((ContinuationImplC) continuation).kind;
         reuse = 1;
         if (kind != 17) {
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
            // A set high bit marks a resumption of this method's own frame; otherwise a new
            // SpatialFrame is created.
            if ((label & 0x80000000) != 0) {
               frame.label = label - Integer.MIN_VALUE;
               break resolved;
            }
         }
         frame = new SpatialFrame(this, continuation, 17);
      }
      Object result = frame.slot0;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = frame.label;
      Exception error;
      failed: {
         if (label != 0) {
            if (label != 1) {
               throw StringUtil.resumeBeforeInvoke();
            }
            try {
               // A failure delivered on resumption goes to the throttled error log and yields
               // null.
               ResultUtils.throwOnFailure(result);
            } catch (Exception e) {
               error = e;
               break failed;
            }
         } else {
            ResultUtils.throwOnFailure(result);
            try {
               Context context = this.context;
               // Label 1 is set before the call, so a suspended capture resumes into the
               // bundle-building step.
               frame.label = 1;
               result = SpatialCaptureKt.captureSpatialImage(context, frame);
               if (result == suspended) {
                  return suspended;
               }
            } catch (Exception e) {
               error = e;
               break failed;
            }
         }
         try {
            CalibrationResult capture = (CalibrationResult) result;
            // A null capture, as for an unsupported camera id, returns null without logging.
            if (capture != null) {
               // Exactly one frame is added, so "count" comes out as 1 and the debug line reads
               // "Added image 1".
               CopyOnWriteArrayList images = new CopyOnWriteArrayList<>();
               CameraFrame captured = capture.frame;
               Preconditions2.checkNotNullParameter(captured, 0);
               images.add(captured);
               int size = images.size();
               LoggerFacade.logDebugMessage("SpatialImageBundle", StringUtil.concat("Added image ", ValueHelpers.newStringBuilder(), size));
               JSONArray imagesArr = ObjectFactories.newJSONArray();
               Iterator iter = images.iterator();
               Preconditions2.checkNotNullExpressionValue(iter);
               while (iter.hasNext()) {
                  CameraFrame image = (CameraFrame) iter.next();
                  int width = image.width;
                  int height = image.height;
                  JSONObject img = ObjectFactories.newJSONObject();
                  img.put("width", width);
                  img.put("height", height);
                  img.put("metadata", image.metadata);
                  // original_size counts four bytes per pixel, so a 640x480 frame reports
                  // 1,228,800, while compressed_size is the real length of the data array.
                  img.put("original_size", width * height * 4);
                  byte[] data = image.data;
                  img.put("compressed_size", data.length);
                  img.put("timestamp", image.timestamp);
                  // Flag 2 is Base64.NO_WRAP, so the encoded string contains no line breaks.
                  img.put("data", Base64.encodeToString(data, 2));
                  imagesArr.put(img);
               }
               JSONObject bundle = ObjectFactories.newJSONObject();
               bundle.put("type", "spatial_image_bundle");
               bundle.put("count", images.size());
               bundle.put("images", imagesArr);
               try {
                  // Both hand entries share one elapsedRealtime reading with the gaze entry.
                  HandPointer[] pointers = new HandPointer[2];
                  long now = SystemClock.elapsedRealtime();
                  pointers[0] = new HandPointer("left", now);
                  pointers[1] = new HandPointer("right", now);
                  List mockHands = Preconditions2.listOf(pointers);
                  JSONObject attention = ObjectFactories.newJSONObject();
                  attention.put("type", "attention_context");
                  JSONObject gazeJson = ObjectFactories.newJSONObject();
                  JSONArray gazeOrigin = ObjectFactories.newJSONArray();
                  // Gaze is written with origin (0,0,0), direction (0,0,-1), zero confidence and
                  // is_valid false.
                  gazeOrigin.put(0.0);
                  gazeOrigin.put(0.0);
                  gazeOrigin.put(0.0);
                  gazeJson.put("origin", gazeOrigin);
                  JSONArray gazeDir = ObjectFactories.newJSONArray();
                  gazeDir.put(0.0);
                  gazeDir.put(0.0);
                  gazeDir.put(-1.0);
                  gazeJson.put("direction", gazeDir);
                  gazeJson.put("timestamp", now);
                  gazeJson.put("confidence", 0.0);
                  gazeJson.put("is_valid", false);
                  attention.put("gaze", gazeJson);
                  JSONArray handsArr = ObjectFactories.newJSONArray();
                  for (HandPointer hand : (List<HandPointer>) mockHands) {
                     JSONObject handJson = ObjectFactories.newJSONObject();
                     handJson.put("hand", hand.name);
                     JSONArray handOrigin = ObjectFactories.newJSONArray();
                     handOrigin.put(0.0);
                     handOrigin.put(0.0);
                     handOrigin.put(0.0);
                     handJson.put("origin", handOrigin);
                     // Only the z part of each hand's direction comes from the HandPointer; x and
                     // y are written as 0.
                     float directionZ = hand.directionZ;
                     JSONArray handDir = ObjectFactories.newJSONArray();
                     handDir.put(0.0);
                     handDir.put(0.0);
                     handDir.put(directionZ);
                     handJson.put("direction", handDir);
                     handJson.put("is_pointing", false);
                     handJson.put("timestamp", hand.timestamp);
                     handJson.put("confidence", 0.0);
                     handJson.put("is_valid", false);
                     handsArr.put(handJson);
                  }
                  attention.put("finger_pointing", handsArr);
                  bundle.put("attention_context", attention);
                  return bundle;
               } catch (Exception attentionError) {
                  long nowx = SystemClock.elapsedRealtime();
                  AtomicLong lastLog = lastAttentionErrorLogMs;
                  // Same 30-second rule as the context error, but tracked through its own
                  // timestamp.
                  if (nowx - lastLog.get() > 30000L) {
                     LoggerFacade.logWarnWithCause("SpatialContextProvider", "Failed to capture attention context", attentionError);
                     lastLog.set(nowx);
                  }
                  return bundle;
               }
            }
            return null;
         } catch (Exception e) {
            error = e;
         }
      }
      long now = SystemClock.elapsedRealtime();
      AtomicLong lastLog = lastContextErrorLogMs;
      // Starting from 0, an error is logged once the clock is past 30 seconds. With a last log at
      // 100000 ms, an error at 120000 is dropped (20000 is not over 30000) and one at 131000 is
      // logged.
      if (now - lastLog.get() > 30000L) {
         LoggerFacade.logErrorWithCause("SpatialContextProvider", "Failed to capture spatial context", error);
         lastLog.set(now);
      }
      // Every failure path, logged or throttled, gives callers null.
      return null;
   }
}
