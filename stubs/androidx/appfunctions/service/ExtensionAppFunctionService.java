/* Stand-in for outside code (androidx.appfunctions.service.ExtensionAppFunctionService, the AppFunctions extension-SDK service, from an AAR not served here): the type an app-function service has when the system reaches it through the extension library; the app's services are ExecutableAppFunctionService underneath. */
package androidx.appfunctions.service;

public interface ExtensionAppFunctionService {
}
