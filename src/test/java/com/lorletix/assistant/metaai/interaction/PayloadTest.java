package com.lorletix.assistant.metaai.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.assistant.PayloadSerializer;

import kotlinx.serialization.json.Json;

import org.junit.Test;

public class PayloadTest {

    @Test
    public void roundTripsAndRejectsAMissingPayload() {
        Json json = Json.Default;
        String text = json.encodeToString(PayloadSerializer.INSTANCE, new Payload("hi", 1));
        assertEquals("{\"payload\":\"hi\"}", text);
        assertEquals(new Payload("hi", 1), json.decodeFromString(PayloadSerializer.INSTANCE, text));
        try {
            json.decodeFromString(PayloadSerializer.INSTANCE, "{}");
            fail("a payload without its field must not decode");
        } catch (RuntimeException expected) {
            // the missing field is reported
        }
    }
}
