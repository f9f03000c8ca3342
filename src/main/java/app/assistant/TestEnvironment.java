package app.assistant;

public abstract class TestEnvironment {
    /**
     * Read once from the IS_TESTING system property when this class loads.
     */
    public static boolean isTesting = BoolHelpers.parseFlag(System.getProperty("IS_TESTING"));
}
