package com.lorletix.assistant.metaai.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.assistant.HyraxHeaderSerializer;

import kotlinx.serialization.json.Json;

import org.junit.Test;

/** The stream header: method and stream handler are required, the sandbox is optional and left out when null. */
public class HyraxHeaderTest {

    @Test
    public void theSandboxIsOptional() {
        HyraxHeader header = (HyraxHeader) Json.Default.decodeFromString(HyraxHeaderSerializer.INSTANCE,
                "{\"method\":\"Hyrax\",\"stream-handler\":\"voice\"}");
        assertEquals("voice", header.streamHandler);
        assertNull(header.sandbox);
        assertEquals(new HyraxHeader("voice", null), header);
        assertEquals("{\"method\":\"Hyrax\",\"stream-handler\":\"voice\"}",
                Json.Default.encodeToString(HyraxHeaderSerializer.INSTANCE, header));
        assertEquals("{\"method\":\"Hyrax\",\"stream-handler\":\"voice\",\"www_sandbox\":\"dev\"}",
                Json.Default.encodeToString(HyraxHeaderSerializer.INSTANCE, new HyraxHeader("voice", "dev")));
    }
}
