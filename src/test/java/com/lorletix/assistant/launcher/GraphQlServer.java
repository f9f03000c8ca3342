package com.lorletix.assistant.launcher;

import android.provider.Settings;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * The GraphQL server of the activity log, played on this machine: a local HTTP server that the
 * app's HTTP client is pointed at (the setting http_server_override), answering the persisted
 * documents the log sends from the interactions it was given (a JSON array of interaction nodes):
 * the log query (ActivityLogListQuery) with them, and the delete-all mutation (8997616760316238) by
 * forgetting them. It keeps the requests it got, for the report.
 */
public final class GraphQlServer {
    public static final String LIST_QUERY = "ActivityLogListQuery";
    public static final String DELETE_ALL_MUTATION = "8997616760316238";
    public static final String SERVER_OVERRIDE_SETTING = "http_server_override";

    private static HttpServer server;
    private static JSONArray interactions = new JSONArray();
    /** Each request: doc_id, friendly_name and variables. */
    public static final List<Map<String, String>> requests = new ArrayList<>();
    private static int inFlight;

    private GraphQlServer() {
    }

    /** Starts the server with the interactions of file and points the app's HTTP client at it. */
    public static synchronized void start(File file) throws IOException, JSONException {
        interactions = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        requests.clear();
        // The recordings' host: each interaction's audio_url plays for its audio_duration_ms (no length, no recording).
        for (int i = 0; i < interactions.length(); i++) {
            JSONObject node = interactions.getJSONObject(i);
            if (!node.isNull("audio_url") && node.has("audio_duration_ms")) {
                org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                        node.getString("audio_url")), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(node.getInt("audio_duration_ms"), 0));
            }
        }
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/graphql", GraphQlServer::handle);
            server.start();
        }
        Settings.Global.putString(RuntimeEnvironment.getApplication().getContentResolver(), SERVER_OVERRIDE_SETTING,
                "http://localhost:" + server.getAddress().getPort());
    }

    /** Waits (up to timeoutMillis) until every request the server got has been answered. */
    public static void awaitIdle(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (GraphQlServer.class) {
            while (inFlight > 0 && System.currentTimeMillis() < end) {
                GraphQlServer.class.wait(Math.max(1, end - System.currentTimeMillis()));
            }
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        synchronized (GraphQlServer.class) {
            inFlight++;
        }
        try {
            Map<String, String> form = form(exchange.getRequestBody());
            JSONObject answer;
            synchronized (GraphQlServer.class) {
                requests.add(form);
                answer = answer(form);
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (JSONException e) {
            exchange.sendResponseHeaders(500, -1);
        } finally {
            synchronized (GraphQlServer.class) {
                inFlight--;
                GraphQlServer.class.notifyAll();
            }
            exchange.close();
        }
    }

    private static JSONObject answer(Map<String, String> form) throws JSONException {
        String doc = form.get("doc_id");
        if (LIST_QUERY.equals(doc)) {
            JSONObject logs = new JSONObject().put("nodes", interactions);
            return new JSONObject().put("data",
                    new JSONObject().put("viewer", new JSONObject().put("assistant_interaction_logs", logs)));
        }
        if (DELETE_ALL_MUTATION.equals(doc)) {
            int deleted = interactions.length();
            interactions = new JSONArray();
            return new JSONObject().put("data", new JSONObject().put("assistant_interaction_logs_delete_all",
                    new JSONObject().put("deleted_count", deleted)));
        }
        return new JSONObject().put("errors", new JSONArray().put(new JSONObject().put("message", "Unknown document " + doc)));
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
