package app.assistant;

/**
 * Key/value data of one marker point, flattened: pair j is data[2j] and data[2j+1]; count is the
 * number of pairs.
 */
public final class PointData {
    public int count;
    public String[] data = new String[4];

    public void add(String key, String value) {
        if (2 * count + 1 >= data.length) {
            data = java.util.Arrays.copyOf(data, data.length * 2);
        }
        data[2 * count] = key;
        data[2 * count + 1] = value;
        count++;
    }
}
