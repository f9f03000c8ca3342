/*
 * Reads IS_TESTING once at class load; only "true", in any case, enables it.
 */
package app.assistant;

public abstract class TestEnvironment {
    public static boolean isTesting = Boolean.parseBoolean(System.getProperty("IS_TESTING"));
}
