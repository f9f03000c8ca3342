/*
 * SimplePool whose acquire and release both run while holding one private lock object, so several
 * threads can share a single pool.
 */
package app.assistant;

public final class SynchronizedPool extends SimplePool {
   public final Object lock = ObjectFactories.newObject();

   public SynchronizedPool(int maxSize) {
      super(maxSize);
   }

   @Override
   public final Object acquire() {
      Object result;
      synchronized (this.lock) {
         result = super.acquire();
      }

      return result;
   }

   @Override
   public final boolean release(Object instance) {
      // A null instance is rejected before the lock is taken.
      StringUtils.requireNonNullParam(instance, 0);
      boolean released;
      synchronized (this.lock) {
         released = super.release(instance);
      }

      return released;
   }
}
