package com.lorletix.assistant.metaai.agents.schema.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import org.junit.Test;

public class ToggleValueTest {

    @SuppressWarnings("unchecked")
    private static final KSerializer<ToggleValue> SERIALIZER = ToggleValue.Companion.serializer();

    @Test
    public void constantsEncodeAsLowerCaseNames() {
        assertEquals("\"on\"", Json.Default.encodeToString(SERIALIZER, ToggleValue.ON));
        assertEquals("\"off\"", Json.Default.encodeToString(SERIALIZER, ToggleValue.OFF));
        assertEquals(ToggleValue.OFF, Json.Default.decodeFromString(SERIALIZER, "\"off\""));
    }

    @Test(expected = SerializationException.class)
    public void constantNameIsNotAcceptedOnTheWire() {
        Json.Default.decodeFromString(SERIALIZER, "\"ON\"");
    }

    @Test
    public void serializerIsMadeOnce() {
        assertSame(SERIALIZER, ToggleValue.Companion.serializer());
    }
}
