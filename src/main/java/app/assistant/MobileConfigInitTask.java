/*
 * Runnable that defers MobileConfigInitializer.initCppManager until it runs, then calls it with
 * the stored AppContext2 listener and key.
 */
package app.assistant;

public final class MobileConfigInitTask implements Runnable {
  public static final String __redex_internal_original_name =
      "MobileConfigInitUtils$scheduleCreationOfRealManager$1";

  public final MobileConfigInitializer manager;
  public final String key;
  public final AppContext2 listener;

  /**
   * Constructor order is manager, listener, then key; the call passes listener before key.
   */
  public MobileConfigInitTask(MobileConfigInitializer manager, AppContext2 listener, String key) {
    this.manager = manager;
    this.key = key;
    this.listener = listener;
  }

  @Override
  public final void run() {
    manager.initCppManager(this.listener, this.key);
  }
}
