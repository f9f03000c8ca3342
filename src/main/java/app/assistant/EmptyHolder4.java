/*
 * Final class with no fields; both constructors, including the int one, do nothing.
 */
package app.assistant;

public final class EmptyHolder4 {
   public EmptyHolder4() {
   }

   public EmptyHolder4(int i) {
   }
}
