/* Stand-in for the shell's UI-action events (the OS shell tells the apps that registered with it what happens to its surfaces and layers): it keeps the registered listeners and hands each event it is given to them. */
package com.lorletix.vrshell.privateipc;

import app.assistant.UiActionListenerBase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The shell's registry of UI-action listeners. */
public final class ShellUiActions {
    private static final List<UiActionListenerBase> listeners = new CopyOnWriteArrayList<>();

    private ShellUiActions() {
    }

    public static void register(UiActionListenerBase listener) {
        listeners.add(listener);
    }

    public static void unregister(UiActionListenerBase listener) {
        listeners.remove(listener);
    }

    /** A surface event (eventName, its extra, the host showing the surface); returns how many listeners got it. */
    public static int surfaceEvent(String eventName, String extra, String hostId) {
        for (UiActionListenerBase listener : listeners) {
            listener.onSurfaceEvent(eventName, extra, hostId);
        }
        return listeners.size();
    }

    /** A layer event (eventName, its arguments as JSON); returns how many listeners got it. */
    public static int layerEvent(String eventName, String additionalArgJson) {
        for (UiActionListenerBase listener : listeners) {
            listener.onLayerEvent(eventName, additionalArgJson);
        }
        return listeners.size();
    }
}
