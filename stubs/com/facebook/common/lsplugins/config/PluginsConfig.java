/* Stand-in for com.facebook.common.lsplugins.config.PluginsConfig (the plugin framework's global settings): not available from a served package; nothing installs a kill-switch overrider or part logger here. */
package com.facebook.common.lsplugins.config;

/** The plugin framework's global hooks; each is null until an app installs one. */
public final class PluginsConfig {
    private static volatile Object killSwitchOverrider;
    private static volatile Object globalPluginPartInterfaceLogger;

    private PluginsConfig() {
    }

    public static Object getKillSwitchOverrider() {
        return killSwitchOverrider;
    }

    public static Object getGlobalPluginPartInterfaceLogger() {
        return globalPluginPartInterfaceLogger;
    }
}
