package shared;

import android.app.appfunctions.ExecuteAppFunctionResponse;
import android.app.appsearch.GenericDocument;
import android.os.Bundle;

import app.assistant.AppFunctionData;

/**
 * A successful answer: the function's return value as data. The platform response holds the
 * value's document under ExecuteAppFunctionResponse.PROPERTY_RETURN_VALUE and its extras under
 * the same key.
 */
public final class FunctionResult extends FunctionOutput {
    public final AppFunctionData returnValue;

    public FunctionResult(AppFunctionData returnValue) {
        this.returnValue = returnValue;
    }

    @Override
    public ExecuteAppFunctionResponse toPlatformResponse() {
        GenericDocument document = new GenericDocument.Builder<>("", "", "")
                .setPropertyDocument(ExecuteAppFunctionResponse.PROPERTY_RETURN_VALUE, returnValue.document)
                .build();
        Bundle extras = new Bundle();
        extras.putBundle(ExecuteAppFunctionResponse.PROPERTY_RETURN_VALUE, returnValue.bundle);
        return new ExecuteAppFunctionResponse(document, extras);
    }
}
