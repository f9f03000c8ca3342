/*
 * Kotlinx serializer for JsonElement that writes values unchanged and, on reading, normalizes one
 * shape. It reuses the JSON element serializer's descriptor and encoding, so the wire format
 * matches plain JSON elements. Only deserialize adds logic, flattening an array whose items are
 * strings holding JSON objects into one object. A shared INSTANCE is created in the static
 * initializer.
 */
package com.lorletix.assistant.metaai.agents.schema.actions;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import app.assistant.ObjectFactories;
import app.assistant.Preconditions2;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.Iterator;
import java.util.Map;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class NormalizedParametersSerializer implements KSerializer<JsonElement> {
    public static final NormalizedParametersSerializer INSTANCE;

    public static final SerialDescriptor descriptor;

    public NormalizedParametersSerializer() {
    }

    public NormalizedParametersSerializer(int i) {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return NormalizedParametersSerializer.descriptor;
    }

    @Override
    public void serialize(Encoder encoder, JsonElement jsonElement) {
        Preconditions2.requireEncoder(encoder, jsonElement);
        encoder.encodeSerializableValue(JsonElementSerializer.INSTANCE, jsonElement);
    }

    /**
     * Merges an array of JSON-encoded object strings into a single object;
     * any other shape is returned unchanged.
     */
    @Override
    public JsonElement deserialize(Decoder decoder) {
        Preconditions2.requireDecoder(decoder, 0);
        final JsonElementSerializer serializer = JsonElementSerializer.INSTANCE;
        JsonElement core = (JsonElement)decoder.decodeSerializableValue(serializer);
        if (core instanceof JsonArray) {
            JsonArray ja = (JsonArray)core;
            // An empty array is returned as is, since it would leave the map empty anyway.
            if (!ja.isEmpty()) {
                Map map = ObjectFactories.newLinkedHashMap();
                Iterator iterator = ja.iterator();
                while (iterator.hasNext()) {
                    JsonElement jsonElement = (JsonElement)iterator.next();
                    // Any item that is not a string, such as a nested array or object, null,
                    // number or boolean, aborts the merge and returns the original array, so the
                    // merge is all or nothing.
                    if (!(jsonElement instanceof JsonPrimitive)) return core;
                    JsonPrimitive jp = (JsonPrimitive)jsonElement;
                    if (jp instanceof JsonNull || !jp.isString()) return core;
                    String content = jp.getContent();
                    if (content == null) return core;
                    JsonElement parsed;
                    try {
                        // Each string is parsed with the default Json instance; malformed text or
                        // a non-object result also returns the original array.
                        parsed = (JsonElement)Json.Default.decodeFromString(serializer, content);
                    } catch (Exception e) {
                        return core;
                    }
                    if (!(parsed instanceof JsonObject)) {
                        return core;
                    }
                    // Later objects overwrite earlier keys: ["{\"a\":1}", "{\"a\":2,\"b\":3}"]
                    // becomes {"a":2,"b":3}.
                    map.putAll((Map)parsed);
                }
                // Strings holding only empty objects, such as ["{}"], leave the map empty, so the
                // array itself is returned.
                if (!map.isEmpty()) {
                    core = new JsonObject(map);
                }
            }
        }
        return core;
    }

    static {
        NormalizedParametersSerializer serializer = new NormalizedParametersSerializer(0);
        INSTANCE = serializer;
        descriptor = JsonElementSerializer.INSTANCE.getDescriptor();
    }
}
