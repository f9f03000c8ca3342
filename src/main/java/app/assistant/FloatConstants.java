/*
 * Holds one float computed once from MiscUtils.logDecayRatio at class load.
 */
package app.assistant;

public abstract class FloatConstants {
    public static final float defaultValue = (float) MiscUtils.logDecayRatio();
}
