/*
 * Mutable holder for a LookupMap and an ItemInfo, both null until set; the int constructor
 * argument is ignored.
 */
package app.assistant;

public final class ItemHolder {
   public LookupMap state;
   public ItemInfo info;

   public ItemHolder() {
   }

   public ItemHolder(int unused) {
   }
}
