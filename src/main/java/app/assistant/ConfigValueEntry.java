/*
 * Immutable record of one config value: its raw value, name, fallback name, version, validity flag
 * and the ConfigSource it came from.
 */
package app.assistant;

public final class ConfigValueEntry {

  public final int version;
  public final boolean isValid;
  public final Object rawValue;
  public final String name;
  public final String fallbackName;
  public final ConfigSource source;

  /**
   * The constructor takes the source first and the version and validity flag last, unlike the
   * field order.
   */
  public ConfigValueEntry(
      ConfigSource source,
      Object rawValue,
      String name,
      String fallbackName,
      int version,
      boolean isValid) {

    this.version = version;
    this.isValid = isValid;
    this.rawValue = rawValue;
    this.name = name;
    this.fallbackName = fallbackName;
    this.source = source;
  }
}
