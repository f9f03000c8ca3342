/*
 * Immutable record of one config entry: its name, a long timestamp, a path and a checksum string.
 */
package app.assistant;

public final class ConfigEntryRecord {

  public final String name;
  public final long timestamp;
  public final String path;
  public final String checksum;

  public ConfigEntryRecord(String name, long timestamp, String path, String checksum) {
    this.name = name;
    this.timestamp = timestamp;
    this.path = path;
    this.checksum = checksum;
  }
}
