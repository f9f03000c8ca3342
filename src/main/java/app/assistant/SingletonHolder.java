/*
 * Lazily creates a SingletonInstance in a static field; ensureInstance is synchronized, so
 * concurrent calls to it create only one.
 */
package app.assistant;

public final class SingletonHolder {
   public static SingletonInstance instance;

   public static synchronized void ensureInstance() {
      if (instance == null) {
         instance = new SingletonInstance(0);
      }
   }
}
