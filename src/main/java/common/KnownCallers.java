package common;

import app.assistant.AppPackage;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The packages that may ask the assistant to activate or drive its UI by broadcast: the assistant
 * itself (its NUX), the shell and the system UI that host the invocation gestures and buttons.
 */
public final class KnownCallers {
    private KnownCallers() {
    }

    public static final Set<AppPackage> defaultCallers = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(
            new AppPackage("com.lorletix.assistant"),
            new AppPackage("com.lorletix.vrshell"),
            new AppPackage("com.lorletix.shellenv"),
            new AppPackage("com.lorletix.systemux"),
            new AppPackage("com.meta.ar.arshellux"))));
}
