/* Stand-in for outside code (androidx.appfunctions.service.AppFunctionServiceDelegate): the androidx appfunctions library is not served. */
package androidx.appfunctions.service;

import androidx.appfunctions.service.internal.AggregatedAppFunctionInvoker;

/** Runs the app's functions for an app-function service through the generated invoker (A01). */
public final class AppFunctionServiceDelegate {
    public final AggregatedAppFunctionInvoker A01;

    public AppFunctionServiceDelegate(AggregatedAppFunctionInvoker invoker) {
        this.A01 = invoker;
    }
}
