/*
 * An empty class whose int constructor discards its argument.
 */
package app.assistant;

public final class ConfigPlaceholder {
   public ConfigPlaceholder() {
   }

   public ConfigPlaceholder(int ignored) {
   }
}
