package com.lorletix.assistant.launcher;

import android.net.Uri;
import android.provider.Settings;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;

import org.robolectric.RuntimeEnvironment;

/**
 * The text-to-speech server (the speak endpoint /v2/speak?text=&format=pcm16&id=VOICE), played on
 * this machine: a local HTTP server on 127.0.0.1 that the app's HTTP client is pointed at (the
 * setting http_server_override). It speaks the text it is asked for as raw 16 kHz mono 16-bit PCM:
 * each character of the text becomes 10 ms of a tone whose pitch follows the character and whose
 * loudness follows the voice id, so the same text and voice always give the same audio. It keeps the
 * requests it got, for the report.
 */
public final class TtsServer {
    public static final int SAMPLE_RATE = 16000;
    public static final String CONTENT_TYPE = "audio/raw; sampleRate=" + SAMPLE_RATE + "; encoding=INT16; channels=1";

    private static HttpServer server;
    /** Each request: "text=... voice=... -> N bytes crc32=..." (or the refusal). */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    private static volatile long lastAnswer;

    private TtsServer() {
    }

    /** Starts the server and points the app's HTTP client at it. */
    public static synchronized void start() throws IOException {
        requests.clear();
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", TtsServer::handle);
            server.start();
        }
        Settings.Global.putString(RuntimeEnvironment.getApplication().getContentResolver(), "http_server_override",
                "http://127.0.0.1:" + server.getAddress().getPort());
    }

    public static boolean started() {
        return server != null;
    }

    /** The time of the last answer (0 before any). */
    public static long lastAnswer() {
        return lastAnswer;
    }

    /** The speech of text in voice: 10 ms per character, a tone of 200 + 10 * (c % 128) Hz. */
    public static byte[] audio(String text, String voice) {
        int perChar = SAMPLE_RATE / 100;
        int amplitude = 4000 + Math.floorMod(voice == null ? 0 : voice.hashCode(), 4000);
        byte[] pcm = new byte[text.length() * perChar * 2];
        for (int i = 0; i < text.length(); i++) {
            double hz = 200 + 10 * (text.charAt(i) % 128);
            for (int n = 0; n < perChar; n++) {
                short sample = (short) Math.round(amplitude * Math.sin(2 * Math.PI * hz * n / SAMPLE_RATE));
                int at = (i * perChar + n) * 2;
                pcm[at] = (byte) sample; // little-endian
                pcm[at + 1] = (byte) (sample >> 8);
            }
        }
        return pcm;
    }

    /** How the report shows audio bytes: their length and CRC-32. */
    public static String describe(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return "byte[" + bytes.length + "] crc32=" + Long.toHexString(crc.getValue());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            Uri uri = Uri.parse(exchange.getRequestURI().toString());
            String text = uri.getQueryParameter("text");
            String voice = uri.getQueryParameter("id");
            if (!"/v2/speak".equals(uri.getPath()) || text == null || !"pcm16".equals(uri.getQueryParameter("format"))) {
                requests.add("refused " + exchange.getRequestURI());
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = audio(text, voice);
            requests.add("text=" + text + " voice=" + voice + " source=" + uri.getQueryParameter("source")
                    + " -> " + describe(body));
            exchange.getResponseHeaders().add("Content-Type", CONTENT_TYPE);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
            lastAnswer = System.currentTimeMillis();
        }
    }
}
