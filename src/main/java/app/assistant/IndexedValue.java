/*
 * Immutable pair of an int index and an object, with value equality and a readable string form.
 */
package app.assistant;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    /**
     * Equal when the indices match and the values match under Preconditions2.areEqual; any object
     * that is not an IndexedValue is unequal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IndexedValue) {
                IndexedValue indexedValue = (IndexedValue) obj;
                return this.index == indexedValue.index && Preconditions2.areEqual(this.value, indexedValue.value);
            }
            return false;
        }
        return true;
    }

    /**
     * Index 2 with a value hashing to 5 gives 2 * 31 + 5 = 67.
     */
    public int hashCode() {
        return (this.index * 31) + CommonUtils.hashCodeOrZero(this.value);
    }

    public String toString() {
        StringBuilder sb = StringBuilders.newBuilder();
        sb.append("IndexedValue(index=");
        sb.append(this.index);
        sb.append(", value=");
        return CommonUtils.appendParenCloseChar(this.value, sb);
    }
}
