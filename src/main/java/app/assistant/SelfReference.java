/*
 * Implements ArgsSerializable by returning itself from getSelf, through a field set to this in the
 * constructor.
 */
package app.assistant;

public final class SelfReference implements ArgsSerializable {
   public final SelfReference self;

   public SelfReference() {
      this.self = this;
   }

   @Override
   public final Object getSelf() {
      return this.self;
   }
}
