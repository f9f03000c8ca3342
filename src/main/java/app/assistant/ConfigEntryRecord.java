package app.assistant;

/**
 * Four values set once at construction; no argument is checked.
 */
public final class ConfigEntryRecord {

  public final String name;
  public final long timestamp;
  public final String path;
  public final String checksum;

  public ConfigEntryRecord(String checksum, long timestamp, String name, String path) {
    this.name = checksum;
    this.timestamp = timestamp;
    this.path = name;
    this.checksum = path;
  }
}
