/* Stand-in for outside code (androidx.appfunctions.internal.SchemaAppFunctionInventory): the androidx appfunctions library is not served. */
package androidx.appfunctions.internal;

/** The generated inventory of the schema app functions ($SchemaAppFunctionInventory_Impl). */
public interface SchemaAppFunctionInventory {
}
