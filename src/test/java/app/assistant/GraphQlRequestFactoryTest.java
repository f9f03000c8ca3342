package app.assistant;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import com.google.common.collect.ImmutableMap;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** The GraphQL form request of the query executor, sent through the HTTP client to a local stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GraphQlRequestFactoryTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        SoLoaderState.soSources = null;
        SoLoaderState.sourceFallback = null;
    }

    @Test
    public void theTokenGoesFirstThenTheFormParamsAndTheHeadersOfBothSources() throws IOException {
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI()
                    + " ua=" + exchange.getRequestHeaders().getFirst("User-Agent")
                    + " extra=" + exchange.getRequestHeaders().getFirst("X-Extra")
                    + " own=" + exchange.getRequestHeaders().getFirst("X-Own")
                    + " body=" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        Settings.Global.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                HttpClient.SERVER_OVERRIDE_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
        HeaderSource params = new HeaderSource(null, Object.class, "HasGuardianQuery");
        params.headers.put("X-Own", "own");

        PreparedRequest prepared = new GraphQlRequestFactory(new QueryKey("tok/1", "assistant-client"), new HttpClient())
                .buildRequest(params, ImmutableMap.of("doc_id", "12 34", "variables", "{\"a\":1}"), ImmutableMap.of("X-Extra", "extra"));

        assertEquals(204, prepared.call.execute().code);
        assertEquals("POST /graphql ua=assistant-client extra=extra own=own"
                + " body=access_token=tok%2F1&doc_id=12%2034&variables=%7B%22a%22%3A1%7D", received.poll());
    }

    @Test
    public void theExecutorHandsOnTheDataOrTheErrorsTheServerAnswered() throws Exception {
        BlockingQueue<String> answers = new LinkedBlockingQueue<>();
        answers.add("{\"data\":{\"viewer\":{\"has_guardian\":true}}}");
        answers.add("{\"errors\":[{\"message\":\"no\"}]}");
        BlockingQueue<String> forms = new LinkedBlockingQueue<>();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            forms.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = answers.poll().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Settings.Global.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                HttpClient.SERVER_OVERRIDE_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
        GraphQLRequestHolder holder = new GraphQLRequestHolder();
        holder.handler = new GraphQlRequestFactory(new QueryKey("tok", ClientInfo.NAME), new HttpClient());
        GraphQLQueryExecutor executor = new GraphQLQueryExecutor(holder, queryName -> "Q".equals(queryName) ? "77" : null);
        BlockingQueue<Object> outcomes = new LinkedBlockingQueue<>();

        executor.execute(outcomes::add, response -> outcomes.add(response.data), new HeaderSource(null, Object.class, "Q"));
        Object data = outcomes.poll(10, java.util.concurrent.TimeUnit.SECONDS);
        executor.execute(outcomes::add, response -> outcomes.add(response.data), new HeaderSource(null, Object.class, "Other"));
        Object failure = outcomes.poll(10, java.util.concurrent.TimeUnit.SECONDS);

        assertEquals("{\"viewer\":{\"has_guardian\":true}}", String.valueOf(data));
        assertEquals("access_token=tok&doc_id=77&friendly_name=Q&variables=%7B%7D", forms.poll());
        assertEquals("access_token=tok&friendly_name=Other&variables=%7B%7D", forms.poll());
        assertEquals("java.io.IOException: GraphQL query Other failed: [{\"message\":\"no\"}]", String.valueOf(failure));
    }
}
