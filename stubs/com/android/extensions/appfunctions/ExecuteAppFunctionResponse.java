/* Stand-in for outside code (com.android.extensions.appfunctions.ExecuteAppFunctionResponse, the app functions extension library's result of a function): the result document it was made with. */
package com.android.extensions.appfunctions;

import android.app.appsearch.GenericDocument;

public final class ExecuteAppFunctionResponse {
    private final GenericDocument resultDocument;

    public ExecuteAppFunctionResponse(GenericDocument resultDocument) {
        this.resultDocument = resultDocument;
    }

    public GenericDocument getResultDocument() {
        return resultDocument;
    }
}
