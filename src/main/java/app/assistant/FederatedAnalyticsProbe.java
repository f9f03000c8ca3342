/*
 * Checks once whether a logger class can be loaded and records the answer in available.
 */
package app.assistant;

public final class FederatedAnalyticsProbe {
    public static boolean available;
    public static FederatedAnalyticsProbe instance;

    /**
     * Only the first call looks the class up; instance is set either way, so later calls do
     * nothing. available stays false until detect runs.
     */
    public static void detect() {
        if (instance == null) {
            try {
                Class.forName("com.facebook.assistant.clientplatform.logger.assistantfederatedanalyticslogger.AssistantFederatedAnalyticsLogger");
                available = true;
                instance = new FederatedAnalyticsProbe();
            } catch (ClassNotFoundException unused) {
                available = false;
                instance = new FederatedAnalyticsProbe();
            }
        }
    }
}
