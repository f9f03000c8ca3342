/* Stand-in for outside code (com.facebook.hyperthrift.HyperThriftBase.Builder, the builder base of the generated structs): not available from a served package. */
package com.facebook.hyperthrift;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collects a struct's field values by position ({@link #fieldValues}, also reachable as
 * {@link #fields}); a build copies them with {@link #copyValues(Object[])}, so the builder can go on
 * being used, and seals container fields with {@link #sealContainer(Object[], int)}.
 */
public class HyperThriftBase$Builder {
    public final Object[] fieldValues;
    /** The same array as {@link #fieldValues}. */
    public final Object[] fields;

    public HyperThriftBase$Builder(int fieldCount) {
        this.fieldValues = new Object[fieldCount];
        this.fields = this.fieldValues;
    }

    public final void putField(int index, Object value) {
        fieldValues[index] = value;
    }

    public final void setField(int index, Object value) {
        putField(index, value);
    }

    /** A copy of the field values, for a struct to own. */
    public static Object[] copyValues(Object[] values) {
        return Arrays.copyOf(values, values.length);
    }

    public static Object[] buildFields(Object[] values) {
        return copyValues(values);
    }

    public static Object[] copyFields(Object[] values) {
        return copyValues(values);
    }

    public static Object[] toFieldArray(Object[] values) {
        return copyValues(values);
    }

    public static Object[] packFields(Object[] values) {
        return copyValues(values);
    }

    /**
     * Seals a container field: a List, Set or Map at {@code index} is replaced by an unmodifiable
     * copy in the same order. Other values, and unset fields, stay as they are.
     */
    public static void sealContainer(Object[] values, int index) {
        Object value = values[index];
        if (value instanceof List) {
            values[index] = Collections.unmodifiableList(new ArrayList<>((List<?>) value));
        } else if (value instanceof Set) {
            values[index] = Collections.unmodifiableSet(new LinkedHashSet<>((Set<?>) value));
        } else if (value instanceof Map) {
            values[index] = Collections.unmodifiableMap(new LinkedHashMap<>((Map<?, ?>) value));
        }
    }
}
