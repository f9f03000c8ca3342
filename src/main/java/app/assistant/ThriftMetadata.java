package app.assistant;

import android.content.res.AssetManager;

import com.facebook.hyperthrift.HyperThriftBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Thrift struct types the codecs know. A type is registered, or read once from the asset
 * "hyperthrift/&lt;type name&gt;.json":
 * {"fields":[{"id":1,"name":"text","type":{"type":11}}, {"id":2,"name":"items","type":{"type":15,
 * "key":{"type":12,"struct":"a.B"}}}]} (a field's position is its place in the array).
 *
 * <p>A value of a type that is not known is written by position: the field at position i gets id
 * i + 1, its position number as JSON name, and the type of the value it holds.
 */
public final class ThriftMetadata {
    public static final String ASSET_DIR = "hyperthrift";

    public final AssetManager assets;
    private final Map<String, StructType> types = new ConcurrentHashMap<>();
    private final Set<String> absent = ConcurrentHashMap.newKeySet();

    public ThriftMetadata(AssetManager assets) {
        this.assets = assets;
    }

    public void register(StructType type) {
        types.put(type.name, type);
        absent.remove(type.name);
    }

    /** The type's definition, or null when neither registered nor in the assets. */
    public StructType structType(String typeName) {
        if (typeName == null) {
            return null;
        }
        StructType type = types.get(typeName);
        if (type != null || absent.contains(typeName)) {
            return type;
        }
        type = load(typeName);
        if (type == null) {
            absent.add(typeName);
        } else {
            types.put(typeName, type);
        }
        return type;
    }

    /** Reads the type's definition ahead of its first use. */
    public void preload(String typeName) {
        structType(typeName);
    }

    /** The type to write value as: its definition, or one made up from the value's positions. */
    public StructType structTypeFor(String typeName, HyperThriftBase value) {
        StructType type = structType(typeName);
        if (type != null) {
            return type;
        }
        List<FieldDescriptor> fields = new ArrayList<>();
        for (int index = 0; index < value.getFieldCount(); index++) {
            Object fieldValue = value.readField(index);
            if (fieldValue != null) {
                fields.add(new FieldDescriptor((short) (index + 1), index, Integer.toString(index + 1), describe(fieldValue)));
            }
        }
        return new StructType(typeName, fields, true);
    }

    /** The Thrift type of a value, taken from its class (a container's from its first element). */
    public static TypeDescriptor describe(Object value) {
        if (value instanceof Boolean) {
            return new TypeDescriptor((byte) 2);
        } else if (value instanceof Byte) {
            return new TypeDescriptor((byte) 3);
        } else if (value instanceof Double) {
            return new TypeDescriptor((byte) 4);
        } else if (value instanceof Short) {
            return new TypeDescriptor((byte) 6);
        } else if (value instanceof Integer) {
            return new TypeDescriptor((byte) 8);
        } else if (value instanceof Long) {
            return new TypeDescriptor((byte) 10);
        } else if (value instanceof String) {
            return new TypeDescriptor((byte) 11);
        } else if (value instanceof HyperThriftBase) {
            return new TypeDescriptor((byte) 12, ((HyperThriftBase) value).getTypeName(), null, null);
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            Map.Entry<?, ?> first = map.isEmpty() ? null : map.entrySet().iterator().next();
            return new TypeDescriptor((byte) 13, null, first == null ? new TypeDescriptor((byte) 11) : describe(first.getKey()),
                    first == null ? new TypeDescriptor((byte) 11) : describe(first.getValue()));
        } else if (value instanceof Set) {
            Set<?> set = (Set<?>) value;
            return new TypeDescriptor((byte) 14, null, set.isEmpty() ? new TypeDescriptor((byte) 11) : describe(set.iterator().next()), null);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            return new TypeDescriptor((byte) 15, null, list.isEmpty() ? new TypeDescriptor((byte) 11) : describe(list.get(0)), null);
        } else if (value instanceof Float) {
            return new TypeDescriptor((byte) 19);
        } else if (value instanceof byte[]) {
            return new TypeDescriptor((byte) 20);
        }
        throw new HyperThriftException("Cannot write a value of " + value.getClass().getName());
    }

    private StructType load(String typeName) {
        if (assets == null) {
            return null;
        }
        String text;
        try (InputStream in = assets.open(ASSET_DIR + "/" + typeName + ".json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int read; (read = in.read(chunk)) != -1; ) {
                out.write(chunk, 0, read);
            }
            text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            throw new HyperThriftException(e);
        }
        try {
            JSONArray fieldsJson = new JSONObject(text).getJSONArray("fields");
            List<FieldDescriptor> fields = new ArrayList<>();
            for (int index = 0; index < fieldsJson.length(); index++) {
                JSONObject field = fieldsJson.getJSONObject(index);
                fields.add(new FieldDescriptor((short) field.getInt("id"), index, field.getString("name"),
                        typeOf(field.getJSONObject("type"))));
            }
            return new StructType(typeName, Collections.unmodifiableList(fields), false);
        } catch (JSONException e) {
            throw new HyperThriftException(new IllegalArgumentException("Bad definition of " + typeName, e));
        }
    }

    private static TypeDescriptor typeOf(JSONObject type) throws JSONException {
        return new TypeDescriptor((byte) type.getInt("type"), type.optString("struct", null),
                type.has("key") ? typeOf(type.getJSONObject("key")) : null,
                type.has("value") ? typeOf(type.getJSONObject("value")) : null);
    }
}
