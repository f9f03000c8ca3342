/*
 * Wraps a Map in a final public field; the constructor stores the reference as given.
 */
package app.assistant;

import java.util.Map;

public final class ParamMap {
   public final Map values;

   public ParamMap(Map map) {
      this.values = map;
   }
}
