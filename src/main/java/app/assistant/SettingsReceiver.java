/*
 * Receiver wrapper whose base is given a new SettingsStartupReceiver at construction.
 */
package app.assistant;

public final class SettingsReceiver extends ReceiverWrapperBase {
   public SettingsReceiver() {
      super(new SettingsStartupReceiver());
   }
}
