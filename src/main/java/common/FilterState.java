package common;

import android.content.Intent;

/** Where a receiver's trust policy reports the intents it turned away. */
public interface FilterState {
    void onRejected(Intent intent, String reason);

    /** The number of intents rejected so far. */
    int rejectedCount();
}
