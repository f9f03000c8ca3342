/* Stand-in for outside code (com.facebook.models.VoltronModuleLoaderProxy, hands native code the app's module loader): not available from a served package. */
package com.facebook.models;

/** Wraps the app's loader of downloadable code modules for the model loader. */
public class VoltronModuleLoaderProxy {
    public final Object moduleLoader;

    public VoltronModuleLoaderProxy(Object moduleLoader) {
        this.moduleLoader = moduleLoader;
    }
}
