package com.lorletix.metacam.ipc;

import android.os.IInterface;

/** The capture service's screenshot callbacks (onComplete, onChange, onCompleteV2). */
public interface IScreenshotStateListener extends IInterface {
    String DESCRIPTOR = "com.lorletix.metacam.ipc.IScreenshotStateListener";
}
