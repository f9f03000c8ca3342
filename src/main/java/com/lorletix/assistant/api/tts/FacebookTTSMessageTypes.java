/*
 * Declares an empty public class with no fields, methods or constructors beyond the default.
 */
package com.lorletix.assistant.api.tts;

public class FacebookTTSMessageTypes {
}
