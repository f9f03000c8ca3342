/*
 * Immutable pair of a MobileConfigValueSource and a long generation. The shared DEFAULT holds
 * source UNKNOWN with generation -1.
 */
package app.assistant;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;

public final class ConfigSource {
  public final MobileConfigValueSource source;
  public final long generation;
  public static final ConfigSource DEFAULT = new ConfigSource(MobileConfigValueSource.UNKNOWN, -1L);

  public ConfigSource(MobileConfigValueSource source, long generation) {
    this.source = source;
    this.generation = generation;
  }
}
