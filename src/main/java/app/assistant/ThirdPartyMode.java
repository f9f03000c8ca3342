/*
 * SharingMode variant in which every ThirdPartyMode counts as equal, hashes to one fixed value and
 * prints as "ThirdParty"; INSTANCE is a shared instance.
 */
package app.assistant;

public final class ThirdPartyMode extends SharingMode {
   public static final ThirdPartyMode INSTANCE = new ThirdPartyMode(0);

   public ThirdPartyMode() {
   }

   @Override
   public final boolean equals(Object o) {
      return this == o || o instanceof ThirdPartyMode;
   }

   @Override
   public final int hashCode() {
      return -951760932;
   }

   @Override
   public final String toString() {
      return "ThirdParty";
   }

   public ThirdPartyMode(int i) {
   }
}
