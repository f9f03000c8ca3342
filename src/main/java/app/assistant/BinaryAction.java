/*
 * Two-argument callback that is also a Kotlin Function2, with static helpers that invoke a given
 * action on supplied arguments.
 */
package app.assistant;

public interface BinaryAction extends Callback, kotlin.jvm.functions.Function2<Object, Object, Object> {
   static Object apply(Object first, Object second, BinaryAction action) {
      StringUtils.requireNonNullParam(action, 2);
      return action.invoke(first, second);
   }

   /**
    * The int is autoboxed to Integer as the second argument, and the action's result is discarded.
    */
   static void applyVoid(Object first, BinaryAction action, int value) {
      action.invoke(first, value);
   }

   Object invoke(Object first, Object second);
}
