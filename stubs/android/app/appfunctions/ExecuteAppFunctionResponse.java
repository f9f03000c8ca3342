/* Stand-in for outside code (android.app.appfunctions.ExecuteAppFunctionResponse, API 36): android-all 15 lacks it. */
package android.app.appfunctions;

import android.app.appsearch.GenericDocument;
import android.os.Bundle;

/** The result of a function: a document whose PROPERTY_RETURN_VALUE holds the returned value. */
public final class ExecuteAppFunctionResponse {
    public static final String PROPERTY_RETURN_VALUE = "androidAppfunctionsReturnValue";

    private final GenericDocument resultDocument;
    private final Bundle extras;

    public ExecuteAppFunctionResponse(GenericDocument resultDocument, Bundle extras) {
        this.resultDocument = resultDocument;
        this.extras = extras;
    }

    public GenericDocument getResultDocument() {
        return resultDocument;
    }

    public Bundle getExtras() {
        return extras;
    }
}
