/*
 * Holds a StateHolderSet and its ViewBinder together in final fields.
 */
package app.assistant;

public final class LayoutBindingPair {
   public final ViewBinder binder;
   public final StateHolderSet layoutInfo;

   public LayoutBindingPair(StateHolderSet layoutInfo, ViewBinder binder) {
      this.layoutInfo = layoutInfo;
      this.binder = binder;
   }
}
