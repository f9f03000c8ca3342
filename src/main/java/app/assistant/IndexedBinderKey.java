/*
 * Int-backed key: two keys are equal exactly when their indexes match.
 */
package app.assistant;

public final class IndexedBinderKey implements KeyedValue {
   public final int index;

   public IndexedBinderKey(int index) {
      this.index = index;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this != other) {
         if (other instanceof IndexedBinderKey) {
            IndexedBinderKey key = (IndexedBinderKey) other;
            if (this.index == key.index) {
               return true;
            }

            result = false;
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Returning the index keeps hashing consistent with equals, which compares only the index.
      return this.index;
   }

   @Override
   public String toString() {
      return StringUtils.concatIntAndString(this.index, "IndexedBinderKey(index=");
   }
}
