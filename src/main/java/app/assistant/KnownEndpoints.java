/*
 * Holds the four gateway URLs that OculusAssistantClient counts as known. Membership is an exact
 * string match on the endpoint URI.
 */
package app.assistant;

import java.util.Set;

public abstract class KnownEndpoints {
    public static final Set knownEndpoints = ImmutableSetFactory.of(new String[]{"https://prod.assistant-gateway.example", "https://staging.assistant-gateway.example", "https://demo.assistant-gateway.example", "https://internal.assistant-gateway.example"});
}
