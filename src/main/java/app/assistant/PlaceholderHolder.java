/*
 * An empty class whose int constructor discards its argument.
 */
package app.assistant;

public final class PlaceholderHolder {
   public PlaceholderHolder() {
   }

   public PlaceholderHolder(int ignored) {
   }
}
