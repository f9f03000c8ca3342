package app.assistant;

/**
 * Whether the session is enabled and whether it is paused (SessionStateInitializer enables it and
 * clears the pause). Both constructors do nothing.
 */
public final class SessionState {
   public boolean enabled;
   public boolean paused;

   public SessionState() {
   }

   public SessionState(int i) {
   }
}
