/* Stand-in for outside code (androidx.appfunctions.service.internal.AggregatedAppFunctionInvoker): the androidx appfunctions library is not served. */
package androidx.appfunctions.service.internal;

import java.util.Map;

import kotlin.coroutines.Continuation;

/** The app's generated invoker of its app functions ($AggregatedAppFunctionInvoker_Impl). */
public interface AggregatedAppFunctionInvoker {
    /**
     * Runs the function functionIdentifier with parameters (name to value) in appFunctionContext;
     * a suspend call: its result, or COROUTINE_SUSPENDED.
     */
    Object unsafeInvoke(Object appFunctionContext, String functionIdentifier, Map parameters, Continuation continuation);
}
