/*
 * Singleton one-argument function that maps a view to a DescriptorIterator over it when the view
 * is a ViewGroup.
 */
package app.assistant;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class ChildIteratorFactory extends FunctionBase implements Function1<Object, Object> {
   public static final ChildIteratorFactory INSTANCE = new ChildIteratorFactory();

   public ChildIteratorFactory() {
      super(1);
   }

   @Override
   public final Object invoke(Object item) {
      View view = (View) item;
      Object result;
      // Plain views yield null rather than an iterator; so does a null item, because instanceof is
      // false for null.
      if (view instanceof ViewGroup && view != null) {
         result = new DescriptorIterator(view, 1);
      } else {
         result = null;
      }

      return result;
   }
}
