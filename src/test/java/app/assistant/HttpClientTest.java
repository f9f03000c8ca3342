package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The HTTP client against a local stand-in server that the server override setting points at. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private HttpServer server;
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " auth=" + auth
                    + " type=" + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " body=" + new String(body, StandardCharsets.UTF_8));
            if (exchange.getRequestURI().getPath().equals("/slow")) {
                try {
                    release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                    // answer below
                }
            }
            int code = exchange.getRequestURI().getPath().equals("/secret") && !"OAuth good".equals(auth) ? 401 : 200;
            byte[] answer = ("{\"answer\":" + code + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(code, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        Settings.Global.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                HttpClient.SERVER_OVERRIDE_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        release.countDown();
        server.stop(0);
        SoLoaderState.soSources = null;
        SoLoaderState.sourceFallback = null;
    }

    @Test
    public void aFormPostGoesToTheOverridingServerWithPathQueryHeadersAndBody() throws IOException {
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();
        CommonHelpers.addParsedSegment("doc_id", " &=", names);
        CommonHelpers.addParsedSegment("1 2", " &=", values);
        CommonHelpers.addParsedSegment("variables", " &=", names);
        CommonHelpers.addParsedSegment("{\"a\":\"b&c\"}", " &=", values);
        RequestBuilder builder = new RequestBuilder();
        builder.url("https://graph.vr-platform.example/graphql?x=1");
        RequestHeaders.add("Authorization", "OAuth token", builder);
        builder.method("POST", new FormContent(names, values));

        Response response = HttpClientExecutor.newCall(new HttpClient(), builder.build(), false).execute();

        assertEquals(200, response.code);
        assertEquals("{\"answer\":200}", response.body.string());
        assertEquals("POST /graphql?x=1 auth=OAuth token type=application/x-www-form-urlencoded"
                + " body=doc_id=1%202&variables={\"a\":\"b%26c\"}", received.poll());
    }

    @Test
    public void anUnauthorizedAnswerIsRetriedWithTheAuthenticatorsRequest() throws IOException {
        Authenticators authenticator = answer -> answer.request.header("Authorization") != null ? null
                : answer.request.newBuilder().header("Authorization", "OAuth good").build();
        HttpClient plain = new HttpClient();
        HttpClient client = new HttpClient(plain.proxySelector, plain.protocols, plain.interceptors,
                plain.networkInterceptors, plain.connectionSpecs, plain.socketFactory, plain.hostnameVerifier,
                authenticator, Authenticators.NONE, plain.certificatePinner, plain.connectionPool, plain.cookieJar,
                plain.dispatcher, plain.dns, plain.eventListenerFactory, 10000, 10000, 10000);
        Request2 request = new RequestBuilder().url("https://speech-api.example/secret").build();

        assertEquals(200, HttpClientExecutor.newCall(client, request, false).execute().code);
        assertEquals(401, HttpClientExecutor.newCall(plain, request, false).execute().code);
        assertEquals(Arrays.asList("GET /secret auth=null", "GET /secret auth=OAuth good", "GET /secret auth=null"),
                Arrays.asList(prefix(received.poll()), prefix(received.poll()), prefix(received.poll())));
    }

    private static String prefix(String line) {
        return line.substring(0, line.indexOf(" type="));
    }

    @Test
    public void cancelingAnEnqueuedCallFailsItWithCanceled() throws Exception {
        HttpCall call = HttpCall.create(new HttpClient(), new RequestBuilder().url("https://speech-api.example/slow").build(), false);
        BlockingQueue<Object> outcome = new LinkedBlockingQueue<>();
        call.enqueue(new HttpCallback() {
            @Override
            public void onFailure(PendingCall pendingCall, IOException iOException) {
                outcome.add(iOException);
            }

            @Override
            public void onResponse(PendingCall pendingCall, Response response) {
                outcome.add(response);
            }
        });
        assertTrue(received.poll(10, TimeUnit.SECONDS).startsWith("GET /slow"));
        call.delegate.cancel();

        Object result = outcome.poll(10, TimeUnit.SECONDS);
        assertTrue(String.valueOf(result), result instanceof IOException);
        assertEquals("Canceled", ((IOException) result).getMessage());
        try {
            call.execute();
            fail("a call runs once");
        } catch (IllegalStateException expected) {
            assertEquals("Already Executed", expected.getMessage());
        }
    }

    @Test
    public void urlBuilderAddsEncodedPathSegmentsAndQueryParameters() {
        HttpUrlBuilder base = new HttpUrlBuilder();
        base.parse("https://graph.vr-platform.example", null);
        HttpUrlBuilder builder = base.build().newBuilder();
        HttpUrlBuilder.pushPathSegment("graphql", builder, 0, "graphql".length(), false, false);
        builder.addQueryParameter("doc", "query Q($a: String) {x}");
        builder.addQueryParameter("variables", "{\"a\":\"b+c\"}");

        assertEquals("https://graph.vr-platform.example/graphql?doc=query%20Q%28%24a%3A%20String%29%20%7Bx%7D"
                + "&variables=%7B%22a%22%3A%22b%2Bc%22%7D", builder.build().toString());
        assertNull(HttpUrlHolder.parse("mailto:someone@example.com"));
    }
}
