/*
 * Wraps an IconModel as icon content, handing equality, hashing and string form to that model.
 */
package app.assistant;

public final class Icon implements IconContent {
   public final IconModel iconModel;

   public Icon(IconModel iconModel) {
      this.iconModel = iconModel;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (other instanceof Icon) {
         result = Preconditions2.areEqual(this.iconModel, ((Icon)other).iconModel);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // A null iconModel throws NullPointerException here.
      return this.iconModel.hashCode();
   }

   @Override
   public String toString() {
      // Produces text of the form Icon(iconModel=...).
      return ValueHelpers.closeToString(this.iconModel, ValueHelpers.newStringBuilder().append("Icon(iconModel="));
   }
}
