/*
 * Stateless class with a static INSTANCE; the int constructor argument is ignored.
 */
package app.assistant;

public final class EmptyHolder {
   public static final EmptyHolder INSTANCE = new EmptyHolder(0);

   public EmptyHolder() {
   }

   public EmptyHolder(int unused) {
   }
}
