package com.lorletix.vrshell;

import app.assistant.Marker2;
import app.assistant.Marker22;

import android.os.Handler;

import horizonos.view.VolumetricWindowToken;

/** API that the shell provides to the app. */
public interface IShellAPI {

  public boolean isAlive();

  /** Requests that the shell update the recovery monitor to the given window. */
  public void requestUpdateRecoveryMonitorId(VolumetricWindowToken token);

  /** Requests that the shell set the detailed state of the control bar. */
  public void setControlBarState(VolumetricWindowToken token, String detailedState);

  /** Returns the main looper handler of the shell. */
  public Handler getMainLooperHandler();

  /**
   * Paired with onInputDeviceRemoved; both take the same int device id.
   */
  public void onInputDeviceAdded(int deviceId);

  public void onInputDeviceRemoved(int deviceId);

  /** Register a listener to be notified of Shell objects changing Input Focus */
  public void addShellInputFocusListener(Marker22 listener);

  /** Unregister a listener for changes to Shell objects Input Focus */
  public void removeShellInputFocusListener(Marker22 listener);

  public boolean hasOverlayInputFocus();

  /** Injects an IPC message to the shell side */
  public void injectShellIpc(VolumetricWindowToken token, String msg);

  /** Forward double tap event from application to volumetric shell */
  public void forwardDoubleTapEvent();

  /** Validates the status of the calling application */
  public void validateCallbackAppStatus(VolumetricWindowToken token);

  /**
   * Takes one VolumetricWindowToken and returns another of the same type.
   */
  public VolumetricWindowToken getGlobalVwToken(VolumetricWindowToken token);

  /** Requests that a gaze tooltip be displayed, starting after startDelayNs nanoseconds. */
  public void showGazeTooltip(
      String gazeTarget,
      float viewPortXDp,
      float viewPortYDp,
      String title,
      String body,
      int buttonIndex,
      long startDelayNs);

  /** Removes the tooltip identified by gazeTarget. */
  public void hideGazeTooltip(String gazeTarget);

  /**
   * Returns the same Marker2 type that IShellExtension.setVrClient accepts.
   */
  public Marker2 getVrClient();

}
