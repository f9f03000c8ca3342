/*
 * SharingMode variant in which every SameKeyMode counts as equal, hashes to one fixed value and
 * prints as "SameKey"; INSTANCE is a shared instance.
 */
package app.assistant;

public final class SameKeyMode extends SharingMode {
   public static final SameKeyMode INSTANCE = new SameKeyMode(0);

   public SameKeyMode() {
   }

   @Override
   public final boolean equals(Object o) {
      return this == o || o instanceof SameKeyMode;
   }

   @Override
   public final int hashCode() {
      return 97969948;
   }

   @Override
   public final String toString() {
      return "SameKey";
   }

   public SameKeyMode(int i) {
   }
}
