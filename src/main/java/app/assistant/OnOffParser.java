/*
 * Turns a user's on/off string into a Boolean for the toggle executors: the input goes through
 * AppUtils.normalizeValue, then is compared with on and off.
 */
package app.assistant;

public abstract class OnOffParser {
  /** Maps "on"/"off" to a Boolean; any other value gives null. */
  public static final Boolean parseOnOff(String paramString) {
    boolean bool;
    // A null input skips normalization and stays null, matching neither literal, so the result is
    // null.
    if (paramString != null) {
      paramString = AppUtils.normalizeValue(paramString);
    } else {
      paramString = null;
    } 
    if (AppUtils.areEqual(paramString, "on")) {
      bool = true;
    } else {
      if (AppUtils.areEqual(paramString, "off")) {
        bool = false;
      } else {
        return null;
      } 
    } 
    return Boolean.valueOf(bool);
  }
}
