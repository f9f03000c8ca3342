/*
 * Four config flags, each carrying an explicit int value from 0 to 3 that matches its declaration
 * order.
 */
package app.assistant;

public enum ConfigFlag {
  enableParamValidation(0),
  enableRetryWithoutP64V(1),
  enableCacheBackup(2),
  onlyPersistV4ParamsMap(3),
  ;

  public final int value;

  ConfigFlag(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
