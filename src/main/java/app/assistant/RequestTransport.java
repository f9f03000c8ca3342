package app.assistant;

import kotlin.coroutines.Continuation;

/** Sends an RPC request (the RPC proxy does); suspends until the reply, which it returns. */
public interface RequestTransport {
    Object send(HyperThriftRequestBuilder request, Continuation completion);
}
