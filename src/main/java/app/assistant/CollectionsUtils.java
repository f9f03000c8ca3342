/*
 * Static helpers for lists and iterables: reading the first element, copying an iterable into a
 * collection, and removing in place every element whose predicate result equals a given flag.
 */
package app.assistant;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

public abstract class CollectionsUtils extends ListSorter {
   /**
    * An empty list throws NoSuchElementException instead of returning null.
    */
   public static final Object firstElement(List list) {
      if (list.isEmpty()) {
         throw new NoSuchElementException("List is empty.");
      } else {
         return list.get(0);
      }
   }

   public static final void addAllInto(Iterable source, Collection target) {
      StringUtils.requireNonNullParam(source, 1);
      // A Collection source goes in one addAll call; any other iterable is copied element by
      // element through its iterator.
      if (source instanceof Collection) {
         target.addAll((Collection) source);
      } else {
         Iterator iterator = source.iterator();

         while (iterator.hasNext()) {
            target.add(iterator.next());
         }
      }

   }

   /**
    * Returns true if at least one element was removed, so false means the iterable is unchanged;
    * removal goes through Iterator.remove.
    */
   public static final boolean removeAllMatching(Iterable items, Function1 predicate, boolean matchValue) {
      Iterator iterator = items.iterator();
      boolean removed = false;

      while (iterator.hasNext()) {
         if (CommonUtils.invokeBoolean(iterator.next(), predicate) == matchValue) {
            iterator.remove();
            removed = true;
         }
      }

      return removed;
   }
}
