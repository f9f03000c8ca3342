/*
 * Construction calls two PluginsConfig getters and discards their results; the object holds no
 * state.
 */
package app.assistant;

import com.facebook.common.lsplugins.config.PluginsConfig;

public final class PluginsInitializer {

  public PluginsInitializer() {
    PluginsConfig.getKillSwitchOverrider();
    PluginsConfig.getGlobalPluginPartInterfaceLogger();
  }
}
