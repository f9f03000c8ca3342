/* Stand-in for outside code (com.facebook.secure.receiver.SecureActionReceiver, the maker's secure-broadcast library): not available from a served package. */
package com.facebook.secure.receiver;

import android.content.Context;
import android.content.Intent;

/** Handles the broadcasts of one action that a secure receiver passes on. */
public interface SecureActionReceiver {
    void onReceive(Context context, Intent intent);
}
