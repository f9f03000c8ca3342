/*
 * Downloads a bitmap from a URL and shows it in an ImageView. The view is held through a weak
 * reference, so the task does not keep it alive. doInBackgroundWorker fetches and decodes the
 * first URL, and onPostExecute sets the result only if the view still exists. Failures are logged
 * and become a null bitmap.
 */
package com.lorletix.assistant.panel.components;

import app.assistant.CommonUtils;
import app.assistant.ObjectFactories;
import app.assistant.Preconditions2;
import app.assistant.TracedAsyncTask;
import app.assistant.LoggerFacade;
import app.assistant.ValueHelpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.Arrays;

public final class DownloadImageTask extends TracedAsyncTask<String, Void, Bitmap> {

  public static final String TAG = "DownloadImageTask";

  public final WeakReference imageViewReference;

  public static final DownloadImageTask$Companion Companion = new DownloadImageTask$Companion(0);

  public DownloadImageTask(ImageView imageView) {
    Preconditions2.requireNonNullParam(imageView, 0);
    this.imageViewReference = ObjectFactories.newWeakReference(imageView);
  }

  private final Bitmap doInBackground(String... urls) {
    // Only the first URL is used; an empty array throws here, before the try, so nothing is
    // logged.
    String url = urls[0];
    String errorMessage = "Exception Message ";
    Exception exception;
    try {
      URL urlObject = new URL(url);
      // try-with-resources closes the stream after decoding; decodeStream returns null for data it
      // cannot decode.
      try (InputStream in = urlObject.openStream()) {
        Bitmap mIcon = BitmapFactory.decodeStream(in);
        return mIcon;
      }
    } catch (FileNotFoundException e) {
      exception = e;
      errorMessage =
          CommonUtils.concatTwoToString(
              "Could not find requested image: ", url, ValueHelpers.newStringBuilder());
    } catch (Exception e) {
      exception = e;
    }
    LoggerFacade.logErrorThrowable(TAG, errorMessage, exception);
    return null;
  }

  @Override
  public Bitmap doInBackgroundWorker(String... strings) {
    Preconditions2.requireNonNullParam(strings, 0);
    return this.doInBackground(Arrays.copyOf(strings, strings.length));
  }

  @Override
  public void onPostExecute(Bitmap result) {
    ImageView imageView = (ImageView) this.imageViewReference.get();
    if (imageView != null) {
      // A null result from a failed download is passed on too, which clears the view's image.
      imageView.setImageBitmap(result);
    }
  }
}
