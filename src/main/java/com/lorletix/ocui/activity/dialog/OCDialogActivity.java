/*
 * Builds one of two dialog screens. onCreate first starts an IPC connection, then fills a
 * DialogContentView with a title, a body and buttons chosen by the concrete subclass. Through
 * setContentView, it attaches a layout listener that limits the dialog to the window area inside
 * the system bars. onDestroy tears the IPC connection down under its lock and unbinds the service
 * if it was bound. The connection field is set in onCreate and must exist by onDestroy, which
 * throws otherwise.
 */
package com.lorletix.ocui.activity.dialog;

import app.assistant.Button;
import app.assistant.ButtonConfig;
import app.assistant.DarkThemeCheck;
import app.DialogButtonAction;
import app.DialogContentView;
import app.assistant.Errors;
import app.LayerClipListener;
import app.LayerIPCManager;
import app.assistant.Logger2;
import app.assistant.Preconditions2;
import app.assistant.AssistantPreferences;
import app.assistant.VrShellIpcConnection;

import android.content.SharedPreferences;
import android.graphics.Insets;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.fragment.app.FragmentActivity;

import com.lorletix.assistant.dialog.DictationUnmuteDialogActivity;
import com.lorletix.assistant.dialog.TranscriptionPrivacyDialogActivity;

import java.util.concurrent.locks.Lock;

import com.lorletix.assistant.R;

/**
 * This is a base activity to be extended by activities that will display OCUI Components that
 * show dialogs.
 */
public abstract class OCDialogActivity extends FragmentActivity {
  /**
   * Created and initialized in onCreate; onDestroy handles it as the VrShellIpcConnection it
   * extends.
   */
  public LayerIPCManager layerIPCManager;

  public final void configLayerClipping(View dialogView) {
    Preconditions2.checkParameterIsNotNull(dialogView, 0);
    WindowMetrics currentMetric = this.getWindowManager().getCurrentWindowMetrics();
    Preconditions2.checkNotNull(currentMetric);
    Insets systemBarInsets = currentMetric.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
    Preconditions2.checkNotNull(systemBarInsets);
    // The usable area is the window bounds minus the system bar insets; for a 1080×2400 window
    // with top and bottom insets of 100 and 50, maxHeight is 2250.
    final int maxHeight = currentMetric.getBounds().height() - systemBarInsets.top - systemBarInsets.bottom;
    final int maxWidth = currentMetric.getBounds().width() - systemBarInsets.left - systemBarInsets.right;
    final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED);
    // The spec and both limits go to a listener that runs on each layout change of the dialog
    // view.
    dialogView.addOnLayoutChangeListener(new LayerClipListener(this, widthMeasureSpec, maxWidth, maxHeight));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String ACTIVITY_TAG = "OCDialogActivity";
    Log.d(ACTIVITY_TAG, "Base Dialog Activity onCreate");
    this.layerIPCManager = new LayerIPCManager(this);
    this.layerIPCManager.init();
    DarkThemeCheck.applyDarkTheme(this);
    Button negativeButton;
    ButtonConfig buttonConfig;
    OCAndroidViewDialogActivity dialogActivity = (OCAndroidViewDialogActivity) this;
    String titleText;
    String bodyText;
    // Transcription-privacy activities take this branch; every other instance is handled as the
    // dictation-unmute dialog.
    if (this instanceof TranscriptionPrivacyDialogActivity) {
      TranscriptionPrivacyDialogActivity activity = (TranscriptionPrivacyDialogActivity) this;
      dialogActivity = activity;
      String TAG = "TranscriptionPrivacyDialogActivity";
      Logger2.logInfoMessage(TAG, "createDialogView");
      DarkThemeCheck.applyDarkTheme(dialogActivity);
      SharedPreferences.Editor ed = AssistantPreferences.PREFS.edit();
      long currentTime = System.currentTimeMillis();
      // Records when the privacy dialog was shown; apply commits the edit asynchronously.
      ed.putLong("assistant_dictation_user_time_last_shown_privacy_dialog", currentTime).apply();
      Window window = activity.getWindow();
      if (window != null) {
        // Marks the window as not needing to interact with the input method.
        window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
      }

      // When privacyState reports shown, the dialog has a single OK button; otherwise it offers
      // accept and decline.
      if (activity.privacyState.isShown()) {
        titleText = activity.getString(R.string.privacy_notice_title);
        bodyText = activity.getString(R.string.privacy_notice_body);
        String okButtonText = activity.getString(R.string.dialog_ok);
        Preconditions2.checkNotNull(okButtonText);
        // Each DialogButtonAction gets its own code, 0 to 4 across both dialogs.
        negativeButton = new Button(new DialogButtonAction(dialogActivity, 2), okButtonText);
        // The OK button fills the first slot and the second button slot stays null.
        buttonConfig = new ButtonConfig(negativeButton, null, titleText, bodyText);
      } else {
        String dialogTitle = activity.getString(R.string.transcription_privacy_title);
        String dialogBody = activity.getString(R.string.transcription_privacy_body);
        String positiveButtonText = activity.getString(R.string.dialog_accept);
        Preconditions2.checkNotNull(positiveButtonText);
        Button positiveButton = new Button(new DialogButtonAction(dialogActivity, 3), positiveButtonText);
        String negativeButtonText = activity.getString(R.string.dialog_decline);
        Preconditions2.checkNotNull(negativeButtonText);
        negativeButton = new Button(new DialogButtonAction(dialogActivity, 4), negativeButtonText);
        buttonConfig = new ButtonConfig(positiveButton, negativeButton, dialogTitle, dialogBody);
      }
    } else {
      DictationUnmuteDialogActivity activity = (DictationUnmuteDialogActivity) this;
      dialogActivity = activity;
      DarkThemeCheck.applyDarkTheme(dialogActivity);
      Window window = activity.getWindow();
      if (window != null) {
        window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
      }

      String titleText2 = activity.getString(R.string.dictation_unmute_title);
      String bodyText2 = activity.getString(R.string.dictation_unmute_body);
      String positiveButtonText = activity.getString(R.string.dictation_unmute_positive);
      Preconditions2.checkNotNull(positiveButtonText);
      Button positiveButton = new Button(new DialogButtonAction(dialogActivity, 0), positiveButtonText);
      String negativeButtonText = activity.getString(R.string.dictation_unmute_negative);
      Preconditions2.checkNotNull(negativeButtonText);
      negativeButton = new Button(new DialogButtonAction(dialogActivity, 1), negativeButtonText);
      buttonConfig = new ButtonConfig(positiveButton, negativeButton, titleText2, bodyText2);
    }

    DialogContentView dialogView = new DialogContentView(dialogActivity, buttonConfig, false);
    // Going through this class's setContentView also wires the layer clipping for the new view.
    this.setContentView(dialogView);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    VrShellIpcConnection connection = this.layerIPCManager;
    if (connection == null) {
      Preconditions2.throwUninitialized("layerIPCManager");
      throw Errors.createAndThrow();
    } else {
      // The service is cleared and unbound under the connection's lock, so no other lock holder
      // sees a half-finished teardown.
      Lock lock = connection.lock;
      lock.lock();

      try {
        connection.service = null;
        if (connection.bound) {
          try {
            // An IllegalArgumentException here is logged, not rethrown, and bound is reset in
            // finally so a second teardown never tries to unbind again.
            connection.context.unbindService(connection.connection);
          } catch (IllegalArgumentException e) {
            Log.e(VrShellIpcConnection.TAG, "Failed to unbind service", e);
          } finally {
            connection.bound = false;
          }
        }
      } finally {
        lock.unlock();
      }

    }
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    // Null views skip clipping setup, since configLayerClipping rejects null.
    if (view != null) {
      this.configLayerClipping(view);
    }
  }
}
