/*
 * Zero-argument callback whose Number result invokeAsFloat converts to a float.
 */
package app.assistant;

public interface FloatSupplier extends Callback {
   static float invokeAsFloat(FloatSupplier supplier) {
      return ((Number) supplier.invoke()).floatValue();
   }

   Object invoke();
}
