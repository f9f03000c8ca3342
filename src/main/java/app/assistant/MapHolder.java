/*
 * Holds one mutable map created with room for two entries.
 */
package app.assistant;

import java.util.Map;

public final class MapHolder {
  public final Map values = ObjectFactories.newHashMapSized(2);
}
