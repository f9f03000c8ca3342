/*
 * Holds two maps. clearAll expects mapA's values to be maps; it gathers their values into one list
 * and then empties both outer maps.
 */
package app.assistant;

import java.util.ArrayList;
import java.util.Map;

public final class MapRegistry {
   public final Map mapA = ObjectFactories.newHashMap();
   public final Map mapB = ObjectFactories.newHashMap();

   public MapRegistry() {
   }

   /** Starts with the entries of initial in mapA. */
   public MapRegistry(Map initial) {
      this.mapA.putAll(initial);
   }

   /**
    * Only the two outer maps are emptied; the inner maps held as mapA's values keep their entries.
    */
   public final void clearAll() {
      Map outer = this.mapA;
      Iterable innerMaps = outer.values();
      ArrayList values = ValueHelpers.newArrayList();

      // Each value in mapA must be a Map; any other value makes this loop throw
      // ClassCastException.
      for (Map inner : (Iterable<Map>) innerMaps) {
         CollectionsUtils.addAllInto(inner.values(), values);
      }

      for (Object value : values) {
      }

      outer.clear();
      Map other = this.mapB;

      for (Object value : other.values()) {
      }

      other.clear();
   }
}
