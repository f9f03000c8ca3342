/*
 * Computes base-10 logarithms of 0.06, 0.01, 1.0 and 0.17 once at class load, giving about -1.22,
 * -2, 0 and -0.77.
 */
package app.assistant;

public abstract class LogThresholdsD {
    public static final double LOG_DEFAULT;
    public static final double LOG_ONE;
    public static final double LOG_ONE_PERCENT;
    public static final double LOG_SEVENTEEN;
    public static final double LOG_SIX;

    static {
        double log10;
        log10 = Math.log10(0.06);
        LOG_SIX = log10;
        double log102;
        log102 = Math.log10(0.01);
        LOG_ONE_PERCENT = log102;
        double log103;
        log103 = Math.log10(1.0);
        LOG_ONE = log103;
        double log104;
        log104 = Math.log10(0.17);
        LOG_SEVENTEEN = log104;
        // LOG_DEFAULT reuses the one-percent value, -2.
        LOG_DEFAULT = LOG_ONE_PERCENT;
    }
}
