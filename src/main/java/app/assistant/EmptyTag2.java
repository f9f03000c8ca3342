/*
 * Stateless class with a static INSTANCE; the int constructor argument is ignored.
 */
package app.assistant;

public final class EmptyTag2 {
   public static final EmptyTag2 INSTANCE = new EmptyTag2(0);

   public EmptyTag2() {
   }

   public EmptyTag2(int unused) {
   }
}
