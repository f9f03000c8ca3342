/*
 * Interface for putting and getting long values by int index; get also takes a long.
 */
package app.assistant;

public interface LongTable {
    long get(int i, long j);

    void put(int i, long j);
}
