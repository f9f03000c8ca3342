/*
 * Holds one DeviceConfigClient as a final delegate field, set at construction.
 */
package app.assistant;

public final class ConfigHolder2 {

  public final DeviceConfigClient delegate;

  public ConfigHolder2(final DeviceConfigClient delegate) {
    this.delegate = delegate;
  }
}
