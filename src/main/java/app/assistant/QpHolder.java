/*
 * Holds one static, mutable QplConfigProvider, null until assigned.
 */
package app.assistant;

public abstract class QpHolder {
    public static QplConfigProvider instance;
}
