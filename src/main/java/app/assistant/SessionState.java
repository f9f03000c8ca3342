package app.assistant;

/**
 * Carries no state. Both constructors do nothing.
 */
public final class SessionState {
   public SessionState() {
   }

   public SessionState(int i) {
   }
}
