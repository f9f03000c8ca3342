/*
 * On the first detect call only, checks whether a named OS preferences class can be loaded;
 * available keeps the answer, and later calls do nothing.
 */
package app.assistant;

public final class PreferencesManagerProbe {
    public static boolean available;
    public static PreferencesManagerProbe instance;

    public static void detect() {
        if (instance == null) {
            try {
                Class.forName("com.lorletix.os.PreferencesManager");
                available = true;
                instance = new PreferencesManagerProbe();
            } catch (ClassNotFoundException unused) {
                available = false;
                instance = new PreferencesManagerProbe();
            }
        }
    }
}
