package app.assistant;

import com.facebook.hyperthrift.HyperThriftBase;

/**
 * Names the request a failed send was about, for the log line: "service:method". kind tells
 * which reply failed (35 the 'not found' reply, 36 a call's result); both name the request alike.
 * It is built only when a send failed, and reads the request when appended.
 */
public final class RequestAwareness {
    public final HyperThriftBase request;
    public final int kind;

    public RequestAwareness(HyperThriftBase request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return request.getField(0) + ":" + request.getField(1);
    }
}
