/*
 * Pairs a GraphQlRequestFactory with a call created at construction from its callFactory for the
 * given request.
 */
package app.assistant;

public final class PreparedRequest {

	public final GraphQlRequestFactory client;
	public final PendingCall call;

	public PreparedRequest(GraphQlRequestFactory client, Request2 request) {
		this.client = client;
		call = HttpClientExecutor.newCall(client.callFactory, request, false);
	}
}
