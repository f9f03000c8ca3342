/*
 * Mutable holder for a StateHolderSet that starts null; the int constructor argument is ignored.
 */
package app.assistant;

public final class ViewHolderState {
   public StateHolderSet state;

   public ViewHolderState() {
   }

   public ViewHolderState(int unused) {
   }
}
