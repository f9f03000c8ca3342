/*
 * Final class with no state; both constructors do nothing.
 */
package app.assistant;

public final class ProviderKey {
   public ProviderKey() {
   }

   public ProviderKey(int i) {
   }
}
