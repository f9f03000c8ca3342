/*
 * Shared capture client plus the object getClient locks on.
 */
package app.assistant;

public abstract class MetaCamState {
   public static volatile CaptureServiceManager client;
   public static final MetaCamClientProvider DEFAULT_HOLDER = new MetaCamClientProvider(0);
}
