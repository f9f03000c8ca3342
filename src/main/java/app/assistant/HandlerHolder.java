/*
 * Abstract holder for one static, mutable ConfigHolder4 reference, null until assigned.
 */
package app.assistant;

public abstract class HandlerHolder {
    public static ConfigHolder4 instance;
}
