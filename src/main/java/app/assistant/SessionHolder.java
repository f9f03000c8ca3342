/*
 * Holds one mutable static SessionState reference, with no initialization or locking here.
 */
package app.assistant;

public final class SessionHolder {
   public static SessionState session;
}
