/* Stand-in for outside code (androidx.appfunctions.internal.AggregatedAppFunctionInventory): the androidx appfunctions library is not served. */
package androidx.appfunctions.internal;

/** The app's generated inventory of app functions ($AggregatedAppFunctionInventory_Impl). */
public interface AggregatedAppFunctionInventory {
}
