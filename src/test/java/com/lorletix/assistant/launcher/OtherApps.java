package com.lorletix.assistant.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.appfunctions.AppFunctionService;
import android.app.appsearch.AppSearchManager;
import android.app.appsearch.GenericDocument;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Xml;

import com.android.extensions.appfunctions.AppFunctionManager;
import com.android.extensions.appfunctions.ExecuteAppFunctionRequest;
import com.android.extensions.appfunctions.ExecuteAppFunctionResponse;

import java.io.File;
import java.io.FileReader;
import java.io.PrintStream;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPackageManager;
import org.xmlpull.v1.XmlPullParser;

/**
 * Other apps that the launcher installs (host state): one that offers app functions, and one that
 * registers app actions in XML.
 */
public final class OtherApps {
    /** The id of an XML-actions app's actions file among its resources. */
    private static final int ACTIONS_XML = 0x7f140001;

    private OtherApps() {
    }

    /**
     * --app-function PACKAGE/ID[=ANSWER]: PACKAGE is installed with an app-function service and
     * offers the function ID (its metadata, described by its id, in the AppSearch index); the
     * function answers ANSWER, K1=V1&K2:type=V2 as -e reads them, or, without one, fails as an
     * unknown function. The calls that reach it are recorded (reported as "== app function calls").
     */
    public static void appFunction(String spec) throws Exception {
        int slash = spec.indexOf('/');
        int eq = spec.indexOf('=');
        String packageName = spec.substring(0, slash);
        String functionId = spec.substring(slash + 1, eq < 0 ? spec.length() : eq);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName service = new ComponentName(packageName, packageName + ".AppFunctionService");
        pm.addServiceIfNotPresent(service).permission = "android.permission.BIND_APP_FUNCTION_SERVICE";
        pm.addIntentFilterForService(service, new IntentFilter(AppFunctionService.SERVICE_INTERFACE));
        appSearch();
        AppSearchHost.documents.add(new GenericDocument.Builder<>(packageName, packageName + "/" + functionId,
                "AppFunctionStaticMetadata")
                .setPropertyString("functionId", functionId)
                .setPropertyString("packageName", packageName)
                .setPropertyString("description", functionId)
                .setPropertyBoolean("enabledByDefault", true)
                .build());
        if (eq >= 0) {
            Bundle answer = new Bundle();
            for (String pair : spec.substring(eq + 1).split("&")) {
                Delivery.putExtra(answer, pair);
            }
            AppFunctionManager.responses.put(packageName + "/" + functionId, new ExecuteAppFunctionResponse(Delivery.document(answer)));
        }
    }

    /** The OS's AppSearch service, which Robolectric does not publish: AppSearchHost plays it. */
    private static void appSearch() {
        Map<Class<?>, String> names = org.robolectric.util.ReflectionHelpers.getStaticField(
                android.app.SystemServiceRegistry.class, "SYSTEM_SERVICE_NAMES");
        names.put(AppSearchManager.class, Context.APP_SEARCH_SERVICE);
        shadowOf(RuntimeEnvironment.getApplication()).setSystemService(Context.APP_SEARCH_SERVICE,
                Shadow.newInstanceOf(AppSearchManager.class));
    }

    /**
     * --app-actions PACKAGE=FILE: PACKAGE is installed holding horizonos.permission.APPACTIONS_REGISTRATION,
     * its manifest property horizonos.appactions.ACTIONS_MANIFEST names its actions XML, FILE. In
     * FILE an attribute that names a resource (description, returnDescription) holds the text of
     * that string resource.
     */
    public static void appActions(String spec) {
        int eq = spec.indexOf('=');
        String packageName = spec.substring(0, eq);
        File file = new File(spec.substring(eq + 1));
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.requestedPermissions = new String[] {"horizonos.permission.APPACTIONS_REGISTRATION"};
        info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        PackageHost.properties.put(packageName + "/horizonos.appactions.ACTIONS_MANIFEST", new PackageManager.Property(
                "horizonos.appactions.ACTIONS_MANIFEST", ACTIONS_XML, true, packageName, null));
        Resources own = RuntimeEnvironment.getApplication().getResources();
        List<String> strings = new ArrayList<>();
        ShadowPackageManager.resources.put(packageName,
                new Resources(own.getAssets(), own.getDisplayMetrics(), own.getConfiguration()) {
                    @Override
                    public XmlResourceParser getXml(int id) {
                        if (id != ACTIONS_XML) {
                            throw new Resources.NotFoundException("no XML resource " + id + " in " + packageName);
                        }
                        return actionsXml(file, strings);
                    }

                    @Override
                    public String getString(int id) {
                        if (id - ACTIONS_XML - 1 < 0 || id - ACTIONS_XML - 1 >= strings.size()) {
                            throw new Resources.NotFoundException("no string " + id + " in " + packageName);
                        }
                        return strings.get(id - ACTIONS_XML - 1);
                    }
                });
    }

    /** A compiled-XML parser over file: a resource attribute's text becomes a string of strings. */
    private static XmlResourceParser actionsXml(File file, List<String> strings) {
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(new FileReader(file));
        } catch (Exception e) {
            throw new Resources.NotFoundException(file + ": " + e);
        }
        AttributeSet attributes = Xml.asAttributeSet(parser);
        return (XmlResourceParser) java.lang.reflect.Proxy.newProxyInstance(OtherApps.class.getClassLoader(),
                new Class<?>[] {XmlResourceParser.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getAttributeResourceValue") && args.length == 3) {
                        String text = parser.getAttributeValue((String) args[0], (String) args[1]);
                        if (text == null) {
                            return args[2];
                        }
                        strings.add(text);
                        return ACTIONS_XML + strings.size();
                    }
                    if (method.getName().equals("close")) {
                        return null;
                    }
                    Object target = parser;
                    Method own;
                    try {
                        own = XmlPullParser.class.getMethod(method.getName(), method.getParameterTypes());
                    } catch (NoSuchMethodException e) {
                        own = AttributeSet.class.getMethod(method.getName(), method.getParameterTypes());
                        target = attributes;
                    }
                    try {
                        return own.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    /** Prints the app-function calls that reached the installed apps, with their parameters. */
    public static void report(PrintStream out) {
        if (AppFunctionManager.requests.isEmpty()) {
            return;
        }
        out.println("== app function calls");
        for (ExecuteAppFunctionRequest request : AppFunctionManager.requests) {
            StringBuilder parameters = new StringBuilder();
            GenericDocument document = request.getParameters();
            for (String name : document.getPropertyNames()) {
                Object value = document.getProperty(name);
                List<Object> values = new ArrayList<>();
                for (int i = 0; i < Array.getLength(value); i++) {
                    values.add(Array.get(value, i));
                }
                parameters.append(parameters.length() > 0 ? ", " : "").append(name).append('=')
                        .append(values.size() == 1 ? values.get(0) : values);
            }
            out.println(request.getTargetPackageName() + "/" + request.getFunctionIdentifier() + " {" + parameters + "}");
        }
    }
}
