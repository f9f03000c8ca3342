/* Stand-in for outside code (com.facebook.hyperthrift.HyperThriftBase, the base of the generated Thrift-like structs): not available from a served package. */
package com.facebook.hyperthrift;

import java.util.Arrays;

/**
 * A struct's values live here, in one array indexed by field position; the generated subclasses
 * only name the type. In the array, null is a field that was never set and {@link #EXPLICIT_NULL} is a
 * field explicitly set to null; readers see null for both, and the writers skip both.
 */
public class HyperThriftBase {
    /** Marks a field explicitly set to null. */
    public static final Object EXPLICIT_NULL = new Object() {
        @Override
        public String toString() {
            return "null";
        }
    };

    private String typeName;
    private Object[] fields = new Object[0];

    public HyperThriftBase() {
    }

    /**
     * Sets the struct's fully qualified Thrift type name and its field values (the array is kept,
     * not copied: the builders hand over a fresh copy).
     */
    public final void setTypeAndFields(String typeName, Object[] fields) {
        this.typeName = typeName;
        this.fields = fields;
    }

    public final void initFields(String typeName, Object[] fields) {
        setTypeAndFields(typeName, fields);
    }

    public final void initialize(String typeName, Object[] fields) {
        setTypeAndFields(typeName, fields);
    }

    public final void setFieldValues(String typeName, Object[] fields) {
        setTypeAndFields(typeName, fields);
    }

    public final void setFields(String typeName, Object[] fields) {
        setTypeAndFields(typeName, fields);
    }

    /** The value of field {@code index}; null when it is unset or set to null. */
    public final Object readField(int index) {
        Object value = fields[index];
        return value == EXPLICIT_NULL ? null : value;
    }

    public final Object getField(int index) {
        return readField(index);
    }

    public final Object getFieldValue(int index) {
        return readField(index);
    }

    /**
     * Union check: a union carries at most one field. Throws IllegalStateException naming the
     * first two set fields otherwise.
     */
    public final void checkUnion() {
        int setIndex = -1;
        for (int index = 0; index < fields.length; index++) {
            Object value = fields[index];
            if (value != null && value != EXPLICIT_NULL) {
                if (setIndex >= 0) {
                    throw new IllegalStateException(
                            "Multiple eligible values for union field: " + setIndex + ", " + index);
                }
                setIndex = index;
            }
        }
    }

    private static Object normalized(Object value) {
        return value == EXPLICIT_NULL ? null : value;
    }

    /** Equal when of the same class with equal values field by field (arrays by content). */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        Object[] theirs = ((HyperThriftBase) other).fields;
        if (theirs.length != fields.length) {
            return false;
        }
        for (int i = 0; i < fields.length; i++) {
            if (!Arrays.deepEquals(new Object[] {normalized(fields[i])}, new Object[] {normalized(theirs[i])})) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = getClass().hashCode();
        for (Object value : fields) {
            hash = 31 * hash + Arrays.deepHashCode(new Object[] {normalized(value)});
        }
        return hash;
    }

    /** Type{index=value, ...} over the fields that hold a value. */
    @Override
    public String toString() {
        String name = typeName != null ? typeName : getClass().getName();
        StringBuilder sb = new StringBuilder(name.substring(name.lastIndexOf('.') + 1)).append('{');
        boolean first = true;
        for (int i = 0; i < fields.length; i++) {
            Object value = normalized(fields[i]);
            if (value == null) {
                continue;
            }
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(i).append('=');
            sb.append(value instanceof Object[] ? Arrays.deepToString((Object[]) value)
                    : value instanceof byte[] ? Arrays.toString((byte[]) value) : String.valueOf(value));
        }
        return sb.append('}').toString();
    }

    /** The struct's fully qualified Thrift type name, as given to setTypeAndFields; null before that. */
    public final String getTypeName() {
        return typeName;
    }

    /** The number of field positions the struct holds (set or not). */
    public final int getFieldCount() {
        return fields.length;
    }
}
