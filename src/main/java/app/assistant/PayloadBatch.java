/*
 * Groups a non-empty list of payloads with a store into one analytics payload. An empty list makes
 * the constructor throw before any field is set, and the list is kept as passed, not copied.
 */
package app.assistant;

import java.util.List;

public final class PayloadBatch implements AnalyticsPayload {
    public final List payloads;
    public final PayloadStore source;

    public PayloadBatch(PayloadStore store, List list) {
        if (list.isEmpty()) {
            throw ClassRefs.illegalArgumentWith("payloads cannot be empty");
        }
        this.payloads = list;
        this.source = store;
    }
}
