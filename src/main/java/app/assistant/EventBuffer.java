/*
 * Holds event data in six equally sized arrays for times, flags, names, sections, counts and
 * listeners, with one slot per event; size counts the used slots.
 */
package app.assistant;

public final class EventBuffer {
  public int size;
  public long[] times;
  public boolean[] flags;
  public String[] names;
  public PointData[] sections;
  public int[] counts;
  public Lookup[] listeners;
  /**
   * Matches the arrays' length, which is 5 at construction.
   */
  public int capacity;

  public EventBuffer() {
    // Initialize the arrays to have a default capacity
    this.capacity = 5;
    this.times = new long[capacity];
    this.flags = new boolean[capacity];
    this.names = new String[capacity];
    this.sections = new PointData[capacity];
    this.counts = new int[capacity];
    this.listeners = new Lookup[capacity];
  }
}
