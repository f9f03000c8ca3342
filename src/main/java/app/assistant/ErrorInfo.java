/*
 * Error value made of a type, a message and details, which can also rebuild itself from a Bundle.
 */
package app.assistant;

import android.os.Bundle;

public final class ErrorInfo implements ArgsSerializable, ArgsCreator {
    public final String details;
    public final String errorMessage;
    public final String errorType;

    public ErrorInfo(String errorType, final String str2, String str3) {
        this.errorType = errorType;
        this.errorMessage = str2;
        this.details = str3;
    }

    @Override
    public final Object fromBundle(Bundle bundle) {
        // A null bundle yields type "UNKNOWN" and an empty message, and missing keys take the same
        // defaults; details is never read, so it always comes back empty.
        String str = "UNKNOWN";
        String str2 = "";
        if (bundle != null) {
            str = bundle.getString("errorType", "UNKNOWN");
            str2 = bundle.getString("errorMessage", "");
        }
        return new ErrorInfo(str, str2, "");
    }

    @Override
    public final Object create() {
        return this;
    }
}
