/*
 * Holds the HyraxStream that HyraxStreamEventHandler reads as session in its data, termination and
 * flow callbacks.
 */
package app.assistant;

public final class StreamHolder {
   public final HyraxStream session;

   public StreamHolder(HyraxStream session) {
      this.session = session;
   }
}
