/*
 * Reads resources from an AssetManager, optionally under a folder prefix that the constructor
 * normalizes once. getFilePath joins that prefix and a resource name, and exists, load and size
 * each open the resulting path. Failures are logged and turned into false, an empty direct buffer
 * or -1 rather than thrown.
 */
package com.facebook.assistant.oacr.resourceSystem;

import app.assistant.CommonUtils;
import app.assistant.LoggerFacade;
import app.assistant.MiscUtils;
import app.assistant.ResultPlaceholder;
import app.assistant.StringUtil;
import app.assistant.ValueHelpers;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ResourceSystem {

  public static final String TAG = ResourceSystem.class.getSimpleName();

  public static final ResultPlaceholder Companion = new ResultPlaceholder(0);

  public final AssetManager assetManager;

  public final String resFolder;

  public ResourceSystem(AssetManager assetManager, String resFolder) {
    this.assetManager = assetManager;
    // A null or empty folder leaves resFolder null, so resource names are used as given.
    if (resFolder == null || resFolder.isEmpty()) {
      this.resFolder = null;
    } else {
      // Adds a trailing slash when one is missing, e.g. "models" becomes "models/", so
      // getFilePath("a.bin") gives "models/a.bin".
      this.resFolder =
          resFolder.endsWith("/") ? resFolder : MiscUtils.appendChar(StringUtil.builderFrom(resFolder), '/');
    }
  }

  public ResourceSystem(AssetManager assetManager) {
    this(assetManager, null);
  }

  private String getFilePath(String resourceName) {
    return (resFolder != null && !resFolder.isEmpty()) ? CommonUtils.concatTwoToString(resFolder, resourceName, ValueHelpers.newStringBuilder()) : resourceName;
  }

  public boolean exists(String resourceName) {
    String filePath = getFilePath(resourceName);
    try {
      // Success of open alone decides existence; the stream is closed straight away.
      InputStream s = assetManager.open(filePath);
      if (s != null) {
        s.close();
      }
      return true;
    } catch (IOException e) {
      LoggerFacade.logInfoFormat1(resourceName, TAG, "file doesn't exist: %s");
      return false;
    }
  }

  public ByteBuffer load(String resourceName, long offset, long size) {
    String filePath = getFilePath(resourceName);
    LoggerFacade.logInfoFormat1(filePath, TAG, "Resource name is '%s'");

    try {

      try (InputStream s = assetManager.open(filePath, AssetManager.ACCESS_RANDOM)) {
        // Moves past offset bytes before reading.
        s.skip(offset);
        // Reads the smaller of the reported available bytes and size, e.g. 100 available and size
        // 40 reads 40 bytes.
        int bytesToRead = (int) Math.min(s.available(), size);

        byte[] buffer = new byte[bytesToRead];
        int bytesRead;
        // A single read is made; a result of zero or less yields an empty direct buffer.
        if ((bytesRead = s.read(buffer, 0, bytesToRead)) <= 0) {
          return ByteBuffer.allocateDirect(0);
        }
        ByteBuffer buf = ByteBuffer.allocateDirect(bytesRead);
        buf.put(buffer, 0, bytesRead);
        // Flip sets position 0 and limit bytesRead, so the caller reads exactly the bytes copied
        // in.
        buf.flip();
        return buf;

      }
    } catch (IOException e) {
      LoggerFacade.logErrorFormat(TAG, "Unable to read resource '%s'", filePath, e);
    }
    // Reached only after an IOException, giving the same empty buffer as a read of nothing.
    return ByteBuffer.allocateDirect(0);
  }

  public long size(String resourceName) {
    String filePath = getFilePath(resourceName);

    try {
      try (InputStream s = assetManager.open(filePath, AssetManager.ACCESS_RANDOM)) {
        return s.available();
      }
    } catch (IOException e) {
      LoggerFacade.logErrorFormat(TAG, "Unable to read resource '%s'", filePath, e);
    }
    // -1 marks a resource that could not be opened or measured.
    return -1L;
  }
}
