/*
 * Turns an execute request from either the extensions library or the platform into an
 * ExecuteRequest that holds the target package, the function identifier and the parameters as
 * AppFunctionData. Both methods run the same steps. They read and check the fields, take the
 * extra-parameters bundle from the request extras, and attach a CompositeSpec built from the
 * RequestInfo's type list and components metadata.
 */
package app.assistant;

import android.app.appfunctions.ExecuteAppFunctionRequest;
import android.app.appsearch.GenericDocument;
import android.os.Bundle;

import java.util.List;

public final class ExecuteRequestMapper {
    public ExecuteRequestMapper() {}

    public final ExecuteRequest fromExtensionRequest(RequestInfo requestInfo, com.android.extensions.appfunctions.ExecuteAppFunctionRequest executeAppFunctionRequest) {
        // The result of isValidRequest becomes 1 or 0, and that number is passed with the extras
        // bundle to checkParameter below.
        int parameterIndex = Preconditions2.isValidRequest(executeAppFunctionRequest, requestInfo) ? 1 : 0;
        String targetPackageName = executeAppFunctionRequest.getTargetPackageName();
        // The package name, the function identifier and the parameters each go through
        // requireNonNullValue before use.
        Preconditions2.requireNonNullValue(targetPackageName);
        String functionIdentifier = executeAppFunctionRequest.getFunctionIdentifier();
        Preconditions2.requireNonNullValue(functionIdentifier);
        Preconditions2.requireNonNullValue(executeAppFunctionRequest.getFunctionIdentifier());
        AppFunctionData.Companion appFunctionDataType = AppFunctionData.Companion;
        GenericDocument parameters = executeAppFunctionRequest.getParameters();
        Preconditions2.requireNonNullValue(parameters);
        // getBundle returns null when the key is absent, and Bundle.EMPTY then takes its place, so
        // requests without extra parameters still carry a non-null bundle.
        Bundle bundle = executeAppFunctionRequest.getExtras().getBundle("androidXAppfunctionsExtraParameters");
        if (bundle == null) {
            bundle = Bundle.EMPTY;
        }
        Bundle bundle2 = bundle;
        Preconditions2.checkBundle(bundle2);
        Preconditions2.checkParameter(bundle2, parameterIndex);
        // The data is built without a spec first. It is then rebuilt around the same document and
        // bundle, with a CompositeSpec taken from requestInfo.
        AppFunctionData appFunctionData = new AppFunctionData(parameters, bundle2, null);
        CompositeSpec functionTypeContext = new CompositeSpec(requestInfo.typeList, requestInfo.componentsMetadata);
        GenericDocument genericDocument = appFunctionData.document;
        Bundle bundle3 = appFunctionData.bundle;
        AppFunctionData appFunctionData2 = new AppFunctionData(genericDocument, bundle3, functionTypeContext);
        executeAppFunctionRequest.getExtras().getBoolean("androidXAppfunctionsExtraUseJetpackSchema", false);
        // The returned request carries the data that has the spec, not the first copy without one.
        return new ExecuteRequest(appFunctionData2, targetPackageName, functionIdentifier);
    }

    /**
     * Runs the same steps as fromExtensionRequest for the platform request type. Here the request
     * comes first and the RequestInfo second.
     */
    public final ExecuteRequest fromPlatformRequest(ExecuteAppFunctionRequest executeAppFunctionRequest, RequestInfo requestInfo) {
        int parameterIndex = Preconditions2.isValidRequest(executeAppFunctionRequest, requestInfo) ? 1 : 0;
        String targetPackageName = executeAppFunctionRequest.getTargetPackageName();
        Preconditions2.requireNonNullValue(targetPackageName);
        String functionIdentifier = executeAppFunctionRequest.getFunctionIdentifier();
        Preconditions2.requireNonNullValue(functionIdentifier);
        Preconditions2.requireNonNullValue(executeAppFunctionRequest.getFunctionIdentifier());
        AppFunctionData.Companion appFunctionDataType = AppFunctionData.Companion;
        GenericDocument parameters = executeAppFunctionRequest.getParameters();
        Preconditions2.requireNonNullValue(parameters);
        // As in the extension path, a missing extras entry falls back to Bundle.EMPTY before the
        // checks run.
        Bundle bundle = executeAppFunctionRequest.getExtras().getBundle("androidXAppfunctionsExtraParameters");
        if (bundle == null) {
            bundle = Bundle.EMPTY;
        }
        Bundle bundle2 = bundle;
        Preconditions2.checkBundle(bundle2);
        Preconditions2.checkParameter(bundle2, parameterIndex);
        AppFunctionData appFunctionData = new AppFunctionData(parameters, bundle2, null);
        CompositeSpec functionTypeContext = new CompositeSpec(requestInfo.typeList, requestInfo.componentsMetadata);
        GenericDocument genericDocument = appFunctionData.document;
        Bundle bundle3 = appFunctionData.bundle;
        // The document and bundle carry over from the first copy; only the CompositeSpec is added.
        AppFunctionData appFunctionData2 = new AppFunctionData(genericDocument, bundle3, functionTypeContext);
        executeAppFunctionRequest.getExtras().getBoolean("androidXAppfunctionsExtraUseJetpackSchema", false);
        return new ExecuteRequest(appFunctionData2, targetPackageName, functionIdentifier);
    }

    public ExecuteRequestMapper(int i) {}
}
