package app.assistant;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A Thrift struct type: its name and its fields, by id in declaration order. */
public final class StructType {
    public final String name;
    public final Map<Integer, FieldDescriptor> fieldsById;
    /** True when the fields were made up from a value's positions, not from a definition. */
    public final boolean positional;

    public StructType(String name, List<FieldDescriptor> fields, boolean positional) {
        this.name = name;
        Map<Integer, FieldDescriptor> byId = new LinkedHashMap<>();
        for (FieldDescriptor field : fields) {
            byId.put((int) field.id, field);
        }
        this.fieldsById = Collections.unmodifiableMap(byId);
        this.positional = positional;
    }

    /** One more than the highest field position: the length of a value's field array. */
    public int fieldCount() {
        int count = 0;
        for (FieldDescriptor field : fieldsById.values()) {
            count = Math.max(count, field.index + 1);
        }
        return count;
    }
}
