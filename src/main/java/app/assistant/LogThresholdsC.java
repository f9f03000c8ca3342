/*
 * Computes base-10 logarithms of 0.06, 1.0, 0.17 and 0.01 once at class load; here the default is
 * the 0.06 value instead of the one-percent one.
 */
package app.assistant;

public abstract class LogThresholdsC {
    public static final double LOG_DEFAULT_SIX;
    public static final double LOG_ONE;
    public static final double LOG_ONE_PERCENT;
    public static final double LOG_SEVENTEEN;
    public static final double LOG_SIX;

    static {
        double log10;
        log10 = Math.log10(0.06);
        LOG_SIX = log10;
        // LOG_DEFAULT_SIX shares log10(0.06), about -1.22, with LOG_SIX.
        LOG_DEFAULT_SIX = log10;
        double log102;
        log102 = Math.log10(1.0);
        LOG_ONE = log102;
        double log103;
        log103 = Math.log10(0.17);
        LOG_SEVENTEEN = log103;
        double log104;
        log104 = Math.log10(0.01);
        LOG_ONE_PERCENT = log104;
    }
}
