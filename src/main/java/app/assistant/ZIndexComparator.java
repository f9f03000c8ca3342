/*
 * Singleton two-argument function that compares ExpansionHolders by their expansion's zIndex, used
 * to order ExpandingTouchDelegate's holder list.
 */
package app.assistant;

public final class ZIndexComparator extends FunctionBase implements BinaryAction {
   public static final ZIndexComparator INSTANCE = new ZIndexComparator();

   public ZIndexComparator() {
      super(2);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      ExpansionHolder firstHolder = (ExpansionHolder) first;
      ExpansionHolder secondHolder = (ExpansionHolder) second;
      // Any argument that is not an ExpansionHolder makes the casts above throw
      // ClassCastException.
      return StringUtils.compareInts(firstHolder.expansion.zIndex, secondHolder.expansion.zIndex);
   }
}
