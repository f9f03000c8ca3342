package com.lorletix.assistant.metaai.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.assistant.HyraxActionPayloadSerializer;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import org.junit.Test;

/** An action payload from the server is read by its wire names, and every field is required. */
public class HyraxActionPayloadTest {

    @Test
    public void readsTheWireNamesAndWritesThemBack() {
        String json = "{\"session_id\":\"s1\",\"interaction_id\":\"i1\",\"action_id\":\"a1\",\"action_payload\":\"{}\"}";
        HyraxActionPayload payload = (HyraxActionPayload) Json.Default.decodeFromString(HyraxActionPayloadSerializer.INSTANCE, json);
        assertEquals("s1", payload.sessionId);
        assertEquals("i1", payload.interactionId);
        assertEquals("a1", payload.actionId);
        assertEquals("{}", payload.actionPayload);
        assertEquals(json, Json.Default.encodeToString(HyraxActionPayloadSerializer.INSTANCE, payload));
    }

    @Test
    public void aMissingFieldFails() {
        try {
            Json.Default.decodeFromString(HyraxActionPayloadSerializer.INSTANCE,
                    "{\"session_id\":\"s1\",\"interaction_id\":\"i1\",\"action_id\":\"a1\"}");
            fail("a payload without action_payload must not be read");
        } catch (SerializationException expected) {
            // MissingFieldReporter names the absent field
        }
    }
}
