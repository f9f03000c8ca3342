package app.assistant;

/**
 * State of a 1000-slot ring of log lines; BufferingLogger advances both indexes modulo 1000.
 */
public final class LogBuffer {
   public final Object[] entries;
   public int readIndex;
   public int size;
   public int writeIndex;

   public LogBuffer() {
      this.size = 0;
      this.readIndex = 0;
      this.writeIndex = 0;
      this.entries = new Object[1000];
   }
}
