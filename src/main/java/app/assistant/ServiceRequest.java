package app.assistant;

import com.facebook.messenger.assistant.thrift.Request;

/**
 * One incoming call as a service method sees it: the request (service id in field 0, method index
 * in field 1, call id in field 4) and the serializer of the service, to decode its arguments.
 */
public final class ServiceRequest {
    public final HyperThrift hyperThrift;
    public final Request request;

    public ServiceRequest(HyperThrift hyperThrift, Request request) {
        this.hyperThrift = hyperThrift;
        this.request = request;
    }
}
