/*
 * Binder interface with no methods; IAssistantService$Stub decodes its transactions.
 */
package com.facebook.assistant.sdk.app.aidl;

import android.os.IInterface;

public interface IAssistantService extends IInterface {}
