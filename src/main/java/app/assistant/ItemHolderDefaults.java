/*
 * Provides a shared ItemHolder, EMPTY, whose fields start null.
 */
package app.assistant;

public abstract class ItemHolderDefaults {
   public static final ItemHolder EMPTY = new ItemHolder(0);
}
