/*
 * Immutable description of one config read: key, namespace, MDCGetPolicy, default value and
 * ConfigLookupSource.
 */
package app.assistant;

import com.lorletix.deviceconfigclient.MDCGetPolicy;

public final class ConfigLookup {

  public final String key;
  public final String namespace;
  public final MDCGetPolicy policy;
  public final Object defaultValue;
  public final ConfigLookupSource source;

  /**
   * Argument order differs from field order: policy and source come first, while key and namespace
   * come last.
   */
  public ConfigLookup(
      MDCGetPolicy policy, ConfigLookupSource source, Object defaultValue, String key, String namespace) {

    this.key = key;
    this.namespace = namespace;
    this.policy = policy;
    this.defaultValue = defaultValue;
    this.source = source;
  }
}
