/*
 * Singleton zero-argument function whose invoke always returns null, so invokeAsFloat on it throws
 * NullPointerException.
 */
package app.assistant;

public final class NullResultSupplier extends FunctionBase implements FloatSupplier {
   public static final NullResultSupplier INSTANCE = new NullResultSupplier();

   public NullResultSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return null;
   }
}
