/*
 * SharingMode variant in which every FamilyMode counts as equal, hashes to one fixed value and
 * prints as "Family"; INSTANCE is a shared instance.
 */
package app.assistant;

public final class FamilyMode extends SharingMode {
   public static final FamilyMode INSTANCE = new FamilyMode(0);

   public FamilyMode() {
   }

   @Override
   public final boolean equals(Object o) {
      return this == o || o instanceof FamilyMode;
   }

   @Override
   public final int hashCode() {
      return -369013759;
   }

   @Override
   public final String toString() {
      return "Family";
   }

   public FamilyMode(int i) {
   }
}
