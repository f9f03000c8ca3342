/* Stand-in for outside code (androidx.appfunctions.service.AppFunctionServiceDelegate): the androidx appfunctions library is not served. */
package androidx.appfunctions.service;

import androidx.appfunctions.service.internal.AggregatedAppFunctionInvoker;

/** Runs the app's functions for an app-function service through the generated invoker (aggregatedInvoker). */
public final class AppFunctionServiceDelegate {
    public final AggregatedAppFunctionInvoker aggregatedInvoker;

    public AppFunctionServiceDelegate(AggregatedAppFunctionInvoker invoker) {
        this.aggregatedInvoker = invoker;
    }
}
