/*
 * Flag set when the class loads from the IS_TESTING property; it is false if that property is
 * absent.
 */
package app.assistant;

public abstract class TestMode {

        public static boolean isTesting = Boolean.parseBoolean(System.getProperty("IS_TESTING"));
}
