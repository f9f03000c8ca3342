/*
 * Listener notified with a BindValue through onBind.
 */
package app.assistant;

public interface SpecListener {
   void onBind(BindValue value);
}
