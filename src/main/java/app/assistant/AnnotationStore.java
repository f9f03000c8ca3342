/*
 * Stores an ordered list of typed key/value annotations in parallel structures: entry i has its
 * key at keys[i], its type code at types[i], and at valueIndexes[i] a slot in the pool its type
 * uses. The pools are longs for int, long and boolean values, doubles for double values, and
 * objects for strings and arrays. Each put appends to all three structures and returns the new
 * entry's position, which the typed getters take back and check against the stored code. Text
 * reads go through getValueAsString, which keeps a one-entry cache, while getTypes and
 * getKeyValueList keep list caches that every put and clear drop.
 */
package app.assistant;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.EmptyList;

// Typed key/value annotations. Type codes: 1 string, 2 int, 3 long, 4 string[], 5 int[],
// 6 double, 7 double[], 8 boolean, 9 boolean[], 10 long[].
public abstract class AnnotationStore {
    /**
     * Number of used slots in longs; the next int, long or boolean value goes to this slot.
     */
    public int longCount;
    /**
     * Shared pool for int, long and boolean values; an int is widened and a boolean is stored as 1
     * or 0.
     */
    public long[] longs;
    /**
     * Type code per entry, indexed like keys; only the first typeCount bytes are live.
     */
    public byte[] types;
    public final ArrayList keys;
    /**
     * Pool for strings and array values, appended in put order.
     */
    public final ArrayList objects;
    public int typeCount;
    public double[] doubles;
    /**
     * Number of used slots in valueIndexes; it grows in step with typeCount.
     */
    public int indexCount;
    /**
     * Maps an entry position to its slot in the pool its type selects, e.g. after two putString
     * calls and three putInt calls, the third int entry is at position 4 and valueIndexes[4] = 2.
     */
    public int[] valueIndexes;
    public int doubleCount;
    /**
     * Entry position whose text lastValue holds; -1 means none, and clear sets it back to -1.
     */
    public int lastIndex;
    public String lastValue;
    /**
     * Flattened key/value text list from getKeyValueList; null until it is built and again after
     * any put or clear.
     */
    public List keyValueCache;
    /**
     * Boxed type codes from getTypes; it is dropped at the same points as keyValueCache.
     */
    public List typesCache;

    /**
     * Pools start with 15 slots and the per-entry arrays with 20; each one grows by a factor of
     * 1.4 when it is full.
     */
    public AnnotationStore() {
        keys = ValueHelpers.newArrayList();
        objects = ValueHelpers.newArrayList();
        doubles = new double[15];
        longs = new long[15];
        types = new byte[20];
        valueIndexes = new int[20];
        lastIndex = -1;
    }

    /**
     * Appends to the longs pool and returns the slot used; a full pool is regrown first, e.g. 15
     * slots become (int)(15 * 1.4) = 21.
     */
    private final int addLong(long value) {
        int version = longCount;
        long[] array = longs;
        int newSize;
        if (version == array.length) {
            newSize = (int)(array.length * 1.4d);
            array = Preconditions2.copyLongArray(array, newSize);
            longs = array;
        }

        newSize = longCount;
        longCount = newSize + 1;
        array[newSize] = value;
        return newSize;
    }

    /**
     * Finishes an array put once the caller has added its value to objects: it records the type,
     * points the entry at the last object slot, and returns the entry position, keys.size() - 1.
     */
    public static int addTypedIndex(AnnotationStore store, ArrayList values, ArrayList keys, byte type) {
        store.addType(type);
        store.addIndex(values.size() - 1);
        return keys.size() - 1;
    }

    /**
     * Returns the object-pool value behind an entry only after the type check, so a mismatched
     * code throws before any cast by the caller.
     */
    public static Object checkedObject(AnnotationStore store, int index, int type) {
        store.checkType(index, type);
        return store.objects.get(store.valueIndexes[index]);
    }

    /**
     * Appends the key and drops both list caches; every scalar put starts here, so the cached
     * views never outlive a write.
     */
    public static ArrayList addKey(AnnotationStore store, Object key) {
        store.keyValueCache = null;
        store.typesCache = null;
        ArrayList keys = store.keys;
        keys.add(key);
        return keys;
    }

    /**
     * Same as addKey, but first passes the array to Preconditions2.checkIndex, before anything is
     * appended.
     */
    public static ArrayList addKeyWithArray(AnnotationStore store, Object array, Object key) {
        Preconditions2.checkIndex(array, 1);
        store.keyValueCache = null;
        store.typesCache = null;
        ArrayList keys = store.keys;
        keys.add(key);
        return keys;
    }

    /**
     * Appends a type code, regrowing types to 1.4 times its size when full, or to 20 slots if it
     * had none, e.g. 20 becomes 28.
     */
    private final void addType(byte type) {
        int count = typeCount;
        byte[] types = this.types;
        byte[] newTypes;
        if (count == types.length) {
            int newCount = (int)(types.length * 1.4d);
            if (types.length == 0) {
                newTypes = new byte[20];
            } else {
                newTypes = Arrays.copyOf(types, newCount);
                Preconditions2.requireNonNull(newTypes);
            }
            this.types = newTypes;
        }

        // Re-read after the possible swap so the write lands in the current array.
        types = this.types;
        count = typeCount;
        typeCount = count + 1;
        types[count] = type;
    }

    /**
     * Appends a pool slot number with the same growth rule as addType: 20 becomes 28, and an empty
     * array becomes 20.
     */
    private final void addIndex(int index) {
        int count = indexCount;
        int[] array = valueIndexes;
        int newIndex;
        int[] newArray;
        if (count == array.length) {
            newIndex = (int) (array.length * 1.4d);
            if (array.length == 0) {
                newArray = new int[20];
            } else {
                newArray = Preconditions2.copyIntArray(array, newIndex);
            }
            valueIndexes = newArray;
        }
        array = valueIndexes;
        newIndex = indexCount;
        indexCount = newIndex + 1;
        array[newIndex] = index;
    }

    /**
     * Compares the stored code with the requested one and throws the exception built from a
     * message naming the index, the requested code and the stored code. An index outside
     * 0..typeCount-1 throws IndexOutOfBoundsException earlier, through getTypeAt.
     */
    private final void checkType(int index, int expectedType) {
        int actualType = getTypeAt(index);
        if (actualType != expectedType) {
            StringBuilder sb = ValueHelpers.newStringBuilder();
            CommonUtils.appendMixedPair("Wrong annotation type requested at index ", ". Requested type was ", sb, index, expectedType);
            throw CommonUtils.illegalArgument(StringUtil.concatWithBuilder(" but actual stored type is ", sb, actualType));
        }
    }

    public double getDouble(int index) {
        checkType(index, 6);
        int idx = valueIndexes[index];
        return doubles[idx];
    }

    /**
     * Reads the long slot and narrows it to int; values put by putInt were widened from int, so
     * they come back unchanged.
     */
    public int getInt(int index) {
        checkType(index, 2);
        int idx = valueIndexes[index];
        return (int) longs[idx];
    }

    /**
     * Only positions below typeCount are valid, even though types may hold more bytes left over
     * from growth or from entries dropped by clear.
     */
    public int getTypeAt(int index) {
        if (index < 0 || index >= typeCount) {
            throw new IndexOutOfBoundsException();
        }
        return types[index];
    }

    /**
     * Returns the new entry's position. Doubles have their own pool, so the recorded slot is
     * doubleCount before the increment, not an object index.
     */
    public int putDouble(String key, double value) {
        ArrayList keys = addKey(this, key);
        double[] array = doubles;
        int count = doubleCount;
        double[] newArray;
        // A full pool is copied to 1.4 times its size, e.g. 15 slots become 21.
        if (count == array.length) {
            newArray = Arrays.copyOf(array, (int) (array.length * 1.4d));
            Preconditions2.requireNonNull(newArray);
            doubles = newArray;
        }
        array = doubles;

        count = doubleCount;
        doubleCount = count + 1;
        array[count] = value;
        addType((byte) 6);
        addIndex(count);
        return keys.size() - 1;
    }

    /**
     * Int and long entries share the longs pool and differ only by type code 2 or 3, so getLong on
     * an int entry throws on the type check.
     */
    public int putInt(String key, int value) {
        ArrayList<String> keys = addKey(this, key);
        int index = addLong((long) value);
        addType((byte) 2);
        addIndex(index);
        return keys.size() - 1;
    }

    public int putLong(String key, long value) {
        ArrayList<String> keys = addKey(this, key);
        int index = addLong(value);
        addType((byte) 3);
        addIndex(index);
        return keys.size() - 1;
    }
    public int putString(String key, String value) {
        ArrayList<String> keys = addKey(this, key);
        ArrayList<String> objects = this.objects;
        objects.add(value);
        addType((byte) 1);
        addIndex(objects.size() - 1);
        return keys.size() - 1;
    }

    /**
     * Stores true as 1 and false as 0 in the longs pool under code 8.
     */
    public int putBoolean(String key, boolean value) {
        ArrayList<String> keys = addKey(this, key);
        int index = addLong(value ? 1 : 0);
        addType((byte) 8);
        addIndex(index);
        return keys.size() - 1;
    }

    /**
     * Stores a copy made by Arrays.copyOf, so later changes to the caller's array do not reach the
     * store; getDoubleArray hands back that stored copy itself.
     */
    public int putDoubleArray(String key, double[] array) {
        ArrayList keys = addKeyWithArray(this, array, key);
        ArrayList objects = this.objects;
        double[] copy = Arrays.copyOf(array, array.length);
        Preconditions2.requireNonNull(copy);
        objects.add(copy);
        return addTypedIndex(this, objects, keys, (byte) 7);
    }

    /**
     * Array puts add the value to objects before recording the type and index, because
     * addTypedIndex takes the slot from objects.size() - 1.
     */
    public int putIntArray(String key, int[] array) {
        ArrayList<String> keys = addKeyWithArray(this, array, key);
        ArrayList items = objects;
        items.add(Preconditions2.copyIntArray(array, array.length));
        return addTypedIndex(this, items, keys, (byte) 5);
    }

    public int putLongArray(String key, long[] array) {
        ArrayList<String> keys = addKeyWithArray(this, array, key);
        ArrayList items = objects;
        items.add(Preconditions2.copyLongArray(array, array.length));
        return addTypedIndex(this, items, keys, (byte) 10);
    }

    public int putStringArray(String key, String[] array) {
        ArrayList<String> keys = addKeyWithArray(this, array, key);
        ArrayList items = objects;
        items.add(Preconditions2.copyStringArray(array, array.length));
        return addTypedIndex(this, items, keys, (byte) 4);
    }

    /**
     * Like putDoubleArray, stores an Arrays.copyOf copy, here under code 9.
     */
    public int putBooleanArray(String key, boolean[] array) {
        ArrayList keys = addKeyWithArray(this, array, key);
        ArrayList objects = this.objects;
        boolean[] copy = Arrays.copyOf(array, array.length);
        Preconditions2.requireNonNull(copy);
        objects.add(copy);
        return addTypedIndex(this, objects, keys, (byte) 9);
    }

    public long getLong(int index) {
        checkType(index, 3);
        int idx = valueIndexes[index];
        return longs[idx];
    }

    /**
     * Builds or reuses both cached lists and pairs them: keys alternating with value text in the
     * first, and type codes in entry order in the second.
     */
    public Pair getKeysAndTypes() {
        List<String> keyValues = getKeyValueList();
        List<Integer> types = getTypes();
        return new Pair<List<String>, List<Integer>>(keyValues, types);
    }

    /**
     * Positions follow insertion order; a position not below keys.size() makes ArrayList.get
     * throw.
     */
    public String getKey(int index) {
        ArrayList<String> keys = this.keys;
        return keys.get(index);
    }

    /**
     * Formats one entry as text. Scalars use String.valueOf, and arrays append each element
     * followed by ",,,", so the separator also trails the last element: {1, 2} builds 1,,,2,,,
     * while an empty array gives an empty string. The result is kept in lastValue for the next
     * call with the same index.
     */
    public String getValueAsString(int index) {
        String result;
        // Negative positions are rejected here with their own message; positions that are too
        // large fail later, in getTypeAt.
        if (index < 0) {
            throw ObjectFactories.indexOutOfBoundsWith("Attempting to get an nnotation value from the empty list");
        }
        // The cached text is returned only when the position matches and a value was stored, so a
        // null lastValue forces a fresh format.
        if (index == lastIndex && (result = lastValue) != null) {
            return result;
        }
        // The position is recorded before formatting, while lastValue is set only once formatting
        // finishes.
        lastIndex = index;
        int type = getTypeAt(index);
        Object valueObj;
        String string;
        StringBuilder builder;
        switch (type) {
            case 1:
                synchronized (this) {
                    valueObj = checkedObject(this, index, 1);
                    string = (String) valueObj;
                }
                break;
            case 2:
                int intValue = getInt(index);
                string = String.valueOf(intValue);
                break;
            case 3:
                long longValue = getLong(index);
                string = String.valueOf(longValue);
                break;
            case 4:
                String[] stringArray = getStringArray(index);
                Preconditions2.checkIndex(stringArray, 0);
                int length = stringArray.length;
                if (length == 0) {
                    string = "";
                    break;
                }
                builder = ValueHelpers.newStringBuilder();
                int i = 0;
                do {
                    builder.append(stringArray[i]);
                    builder.append(",,,");
                } while (++i < length);

                string = Preconditions2.builderToString(builder);
                break;
            case 5:
                int[] intArray = getIntArray(index);
                Preconditions2.checkIndex(intArray, 0);
                length = intArray.length;
                if (length == 0) {
                    string = "";
                    break;
                }
                builder = ValueHelpers.newStringBuilder();
                i = 0;
                do {
                    builder.append(intArray[i]);
                    builder.append(",,,");
                } while (++i < length);

                string = Preconditions2.builderToString(builder);
                break;
            case 6:
                double doubleValue = getDouble(index);
                string = String.valueOf(doubleValue);
                break;
            case 7:
                double[] doubleArray = getDoubleArray(index);
                Preconditions2.checkIndex(doubleArray, 0);
                length = doubleArray.length;
                if (length == 0) {
                    string = "";
                    break;
                }
                builder = ValueHelpers.newStringBuilder();
                i = 0;
                do {
                    builder.append(doubleArray[i]);
                    builder.append(",,,");
                } while (++i < length);

                string = Preconditions2.builderToString(builder);
                break;
            case 8:
                boolean booleanValue = getBoolean(index);
                string = String.valueOf(booleanValue);
                break;
            case 9:
                boolean[] booleanArray = getBooleanArray(index);
                Preconditions2.checkIndex(booleanArray, 0);
                length = booleanArray.length;
                if (length == 0) {
                    string = "";
                    break;
                }
                builder = ValueHelpers.newStringBuilder();
                i = 0;
                do {
                    builder.append(booleanArray[i]);
                    builder.append(",,,");
                } while (++i < length);
                string = Preconditions2.builderToString(builder);
                break;
            case 10:
                long[] longArray = getLongArray(index);
                Preconditions2.checkIndex(longArray, 0);
                length = longArray.length;
                if (length == 0) {
                    string = "";
                    break;
                }
                builder = ValueHelpers.newStringBuilder();
                i = 0;
                do {
                    builder.append(longArray[i]);
                    builder.append(",,,");
                } while (++i < length);
                string = Preconditions2.builderToString(builder);
                break;
            // Codes outside 1..10 throw the exception built by ObjectFactories.unsupportedWith.
            default:
                String message = StringUtils.concatWithInt("Type ", " is not supported yet", type);
                throw ObjectFactories.unsupportedWith(message);
        }
        lastValue = string;
        return string;
    }

    /**
     * Finds the first entry whose key equals the given one, so with duplicate keys the earliest
     * put wins; returns null when no entry has the key.
     */
    public String findValueAsString(String key) {
        Preconditions2.checkIndex(key, 0);
        int index;
        synchronized (this) {
            ArrayList<String> keys = this.keys;
            index = keys.indexOf(key);
        }

        if (index < 0) return null;

        String value = getValueAsString(index);
        return value;
    }

    /**
     * Boxes the first typeCount codes into a list that is cached until the next put or clear; with
     * no entries it returns the shared EmptyList without caching it.
     */
    public List getTypes() {
        List result = typesCache;
        if (result != null) {
            return result;
        }
        int count = typeCount;
        if (count != 0) {
            ArrayList list = ObjectFactories.newArrayListSized(count);
            for (int i = 0; i < count; ++i) {
                int type = types[i];
                list.add(Integer.valueOf(type));
            }
            typesCache = list;
            result = list;
        } else {
            result = EmptyList.INSTANCE;
        }
        return result;
    }

    /**
     * Builds a list twice as long as the entry count, each key followed by its value text, e.g.
     * putInt("a", 5) then putString("b", "x") gives [a, 5, b, x]. The values come from
     * getValueAsString, so this call leaves that method's one-entry cache on the last entry.
     */
    public List getKeyValueList() {
        List result = keyValueCache;
        if (result != null) {
            return result;
        }

        int count = typeCount;
        if (count == 0) {
            result = EmptyList.INSTANCE;
        } else  {
            ArrayList list = ObjectFactories.newArrayListSized(count * 2);
            int size;
            int i;
            synchronized (this) {
                size = typeCount;
                i = 0;
            }
            for (; i < size; ++i) {
                String key = getKey(i);
                list.add(key);
                key = getValueAsString(i);
                list.add(key);
            }

            keyValueCache = list;
            result = list;
        }
        return result;
    }

    /**
     * Resets counts and caches but keeps the grown arrays, so later puts overwrite old slots
     * instead of reallocating.
     */
    public void clear() {
        keyValueCache = null;
        typesCache = null;
        typeCount = 0;
        ArrayList keys = this.keys;
        keys.clear();
        objects.clear();
        longCount = 0;
        doubleCount = 0;
        lastValue = null;
        lastIndex = -1;
        indexCount = 0;
    }

    /**
     * Reduces the stored long to its sign (-1, 0 or 1) before conversion; putBoolean only stores 1
     * or 0.
     */
    public boolean getBoolean(int index) {
        checkType(index, 8);
        long value = longs[valueIndexes[index]];
        int sign = (int) (value < 0 ? -1 : (value == 0 ? 0 : 1));
        return StringUtil.signToBoolean(sign);
    }

    /**
     * Array getters return the instance held in objects, not a fresh copy, so writing into the
     * returned array changes the stored value.
     */
    public double[] getDoubleArray(int index) {
        double[] array = (double[]) checkedObject(this, index, 7);
        Preconditions2.requireNonNullValue(array);
        return array;
    }

    public int[] getIntArray(int index) {
        int[] array = (int[]) checkedObject(this, index, 5);
        Preconditions2.requireNonNullValue(array);
        return array;
    }

    public long[] getLongArray(int index) {
        long[] array = (long[]) checkedObject(this, index, 10);
        Preconditions2.requireNonNullValue(array);
        return array;
    }

    public String[] getStringArray(int index) {
        String[] array = (String[]) checkedObject(this, index, 4);
        Preconditions2.requireNonNullValue(array);
        return array;
    }

    public boolean[] getBooleanArray(int index) {
        boolean[] array = (boolean[]) checkedObject(this, index, 9);
        Preconditions2.requireNonNullValue(array);
        return array;
    }
}
