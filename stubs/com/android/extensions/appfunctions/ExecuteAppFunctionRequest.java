/* Stand-in for outside code (com.android.extensions.appfunctions.ExecuteAppFunctionRequest, the app functions extension library's request): a request to run one function of a target package, with its parameters as a document. */
package com.android.extensions.appfunctions;

import android.app.appsearch.GenericDocument;
import android.os.Bundle;

public final class ExecuteAppFunctionRequest {
    private final String targetPackageName;
    private final String functionIdentifier;
    private final Bundle extras;
    private final GenericDocument parameters;

    public ExecuteAppFunctionRequest(String targetPackageName, String functionIdentifier, Bundle extras,
            GenericDocument parameters) {
        this.targetPackageName = targetPackageName;
        this.functionIdentifier = functionIdentifier;
        this.extras = extras;
        this.parameters = parameters;
    }

    public String getTargetPackageName() {
        return targetPackageName;
    }

    public String getFunctionIdentifier() {
        return functionIdentifier;
    }

    public Bundle getExtras() {
        return extras;
    }

    public GenericDocument getParameters() {
        return parameters;
    }

    public static final class Builder {
        private final String targetPackageName;
        private final String functionIdentifier;
        private GenericDocument parameters = new GenericDocument.Builder<>("", "", "").build();

        public Builder(String targetPackageName, String functionIdentifier) {
            this.targetPackageName = targetPackageName;
            this.functionIdentifier = functionIdentifier;
        }

        public Builder setParameters(GenericDocument parameters) {
            this.parameters = parameters;
            return this;
        }

        public ExecuteAppFunctionRequest build() {
            return new ExecuteAppFunctionRequest(targetPackageName, functionIdentifier, Bundle.EMPTY, parameters);
        }
    }
}
