package app.assistant;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.UnknownServiceException;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * One call of an HttpClient: the request is sent once, by execute (on the calling thread) or
 * enqueue (on the client's dispatcher, reporting to an HttpCallback). Redirects are followed; a
 * 401 or 407 answer is retried with the request that the client's authenticator gives (up to 20
 * follow-ups). The client's RequestInterceptors see the request first. delegate.cancel() stops the
 * call, also while it waits for the server.
 */
public class HttpClientExecutor implements PendingCall {
    static final int MAX_FOLLOW_UPS = 20;

    public final HttpClient client;
    public final Request2 originalRequest;
    public final boolean forWebSocket;
    public final CallTransmitter delegate = new CallTransmitter();
    public final CallEvents events;
    private boolean executed;

    protected HttpClientExecutor(HttpClient client, Request2 originalRequest, boolean forWebSocket) {
        this.client = client;
        this.originalRequest = originalRequest;
        this.forWebSocket = forWebSocket;
        this.events = client.eventListenerFactory.create(this);
    }

    public static HttpClientExecutor newCall(HttpClient client, Request2 request, boolean forWebSocket) {
        return new HttpClientExecutor(client, request, forWebSocket);
    }

    @Override
    public Request2 request() {
        return originalRequest;
    }

    private synchronized void markExecuted() {
        if (executed) {
            throw new IllegalStateException("Already Executed");
        }
        executed = true;
    }

    @Override
    public Response execute() throws IOException {
        markExecuted();
        events.callStart(this);
        try {
            Response response = getResponse();
            events.callEnd(this);
            return response;
        } catch (IOException e) {
            events.callFailed(this, e);
            throw e;
        }
    }

    /**
     * Runs the call on the client's dispatcher: the callback gets the response, or the failure (a
     * canceled call fails with "Canceled").
     */
    @Override
    public void enqueue(HttpCallback callback) {
        markExecuted();
        events.callStart(this);
        client.dispatcher.enqueue(() -> {
            Response response;
            try {
                response = getResponse();
                if (delegate.isCanceled()) {
                    response.close();
                    throw new IOException("Canceled");
                }
            } catch (IOException e) {
                events.callFailed(this, e);
                callback.onFailure(this, e);
                return;
            }
            events.callEnd(this);
            callback.onResponse(this, response);
        });
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    /** Sends the request, and the authenticators' follow-ups, until an answer is final. */
    Response getResponse() throws IOException {
        Request2 request = originalRequest;
        for (Object interceptor : client.interceptors) {
            if (interceptor instanceof RequestInterceptor) {
                request = ((RequestInterceptor) interceptor).intercept(request);
            }
        }
        for (int followUps = 0; ; ) {
            Response response = send(request);
            Request2 followUp = null;
            if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                followUp = client.authenticator.authenticate(response);
            } else if (response.code == HttpURLConnection.HTTP_PROXY_AUTH) {
                followUp = client.proxyAuthenticator.authenticate(response);
            }
            if (followUp == null) {
                return response;
            }
            response.close();
            if (++followUps > MAX_FOLLOW_UPS) {
                throw new ProtocolException("Too many follow-up requests: " + followUps);
            }
            request = followUp;
        }
    }

    private Response send(Request2 request) throws IOException {
        if (delegate.isCanceled()) {
            throw new IOException("Canceled");
        }
        HttpUrlHolder url = client.route(request.url);
        if (!url.isHttps() && !client.connectionSpecs.contains(HttpClient.CLEARTEXT)) {
            throw new UnknownServiceException("CLEARTEXT communication not enabled for client");
        }
        List<Proxy> proxies = client.proxySelector.select(url.uri());
        Proxy proxy = proxies == null || proxies.isEmpty() ? Proxy.NO_PROXY : proxies.get(0);
        HttpURLConnection connection = (HttpURLConnection) url.url().openConnection(proxy);
        if (!delegate.attach(connection)) {
            throw new IOException("Canceled");
        }
        try {
            connection.setConnectTimeout(client.connectTimeoutMillis);
            connection.setReadTimeout(client.readTimeoutMillis);
            connection.setInstanceFollowRedirects(true);
            connection.setUseCaches(false);
            connection.setRequestMethod(request.method);
            if (connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setHostnameVerifier(client.hostnameVerifier);
            }
            HeaderSet headers = request.headers;
            for (int i = 0; i < headers.size(); i++) {
                connection.addRequestProperty(headers.name(i), headers.value(i));
            }
            List<String> cookies = client.cookieJar.loadForRequest(url);
            if (!cookies.isEmpty() && headers.get("Cookie") == null) {
                connection.setRequestProperty("Cookie", String.join("; ", cookies));
            }
            RequestBody body = request.body;
            if (body != null) {
                MediaType contentType = body.contentType();
                if (contentType != null && headers.get("Content-Type") == null) {
                    connection.setRequestProperty("Content-Type", contentType.toString());
                }
                long contentLength = body.contentLength();
                connection.setDoOutput(true);
                if (contentLength != -1) {
                    connection.setFixedLengthStreamingMode(contentLength);
                } else {
                    connection.setChunkedStreamingMode(0);
                }
            }
            connection.connect();
            if (connection instanceof HttpsURLConnection) {
                client.certificatePinner.check(url.host, ((HttpsURLConnection) connection).getServerCertificates());
            }
            if (body != null) {
                try (OutputStream out = connection.getOutputStream()) {
                    body.writeTo(new StreamSink(out));
                } catch (UncheckedIOException e) {
                    throw e.getCause();
                }
            }
            int code = connection.getResponseCode();
            if (code == -1) {
                throw new ProtocolException("Unexpected status line from " + url);
            }
            HeadersBuilder responseHeaders = new HeadersBuilder();
            for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                if (field.getKey() == null) {
                    continue;
                }
                for (String value : field.getValue()) {
                    responseHeaders.namesAndValues.add(field.getKey());
                    responseHeaders.namesAndValues.add(value);
                }
            }
            HeaderSet answerHeaders = responseHeaders.build();
            client.cookieJar.saveFromResponse(url, answerHeaders.values("Set-Cookie"));
            InputStream source = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (source == null) {
                source = new ByteArrayInputStream(new byte[0]);
            }
            String type = connection.getContentType();
            ResponseBody responseBody = new ResponseBody(type == null ? null : MediaType.parse(type),
                    connection.getContentLengthLong(), source, connection::disconnect);
            return new Response(request, code, connection.getResponseMessage(), answerHeaders, responseBody);
        } catch (IOException | RuntimeException e) {
            connection.disconnect();
            if (delegate.isCanceled()) {
                throw new IOException("Canceled", e);
            }
            throw e;
        }
    }

    @Override
    public String toString() {
        return (isCanceled() ? "canceled " : "") + "call to " + originalRequest.url;
    }
}
