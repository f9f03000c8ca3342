package app.assistant;

public final class EmptyHolder {
   public static final EmptyHolder INSTANCE = new EmptyHolder(0);

   public EmptyHolder() {
   }

   /**
    * The int argument is ignored; INSTANCE is the shared instance.
    */
   public EmptyHolder(int unused) {
   }
}
