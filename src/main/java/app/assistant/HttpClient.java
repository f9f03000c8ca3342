package app.assistant;

import android.app.Application;
import android.provider.Settings;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.SocketFactory;

/**
 * An HTTP client over the platform's HttpURLConnection, with its settings: proxy selection,
 * timeouts (milliseconds), the hostname check and certificate pins for https, cookies,
 * authenticators for 401/407 answers, the dispatcher that runs enqueued calls and the events of
 * each call. Calls are made with HttpClientExecutor.newCall.
 *
 * <p>The setting {@link #SERVER_OVERRIDE_SETTING} (Settings.Global) points every request of every
 * client at another server: when it holds a URL such as "http://127.0.0.1:8080", a request keeps
 * its path and query but goes to that scheme, host and port.
 */
public class HttpClient {
    public static final String SERVER_OVERRIDE_SETTING = "http_server_override";

    /** The connection specs: "TLS" allows https, "CLEARTEXT" allows plain http. */
    public static final String TLS = "TLS";
    public static final String CLEARTEXT = "CLEARTEXT";
    public static final List DEFAULT_CONNECTION_SPECS = Collections.unmodifiableList(Arrays.asList(TLS, CLEARTEXT));
    /** Only HTTP/1.1 is spoken (HttpURLConnection does not speak h2). */
    public static final List DEFAULT_PROTOCOLS = Collections.unmodifiableList(Collections.singletonList("http/1.1"));

    public final ProxySelector proxySelector;
    public final List protocols;
    public final List interceptors;
    public final List networkInterceptors;
    public final List connectionSpecs;
    public final SocketFactory socketFactory;
    public final HostVerifier hostnameVerifier;
    public final Authenticators authenticator;
    public final Authenticators proxyAuthenticator;
    public final CertificatePins certificatePinner;
    public final HttpConnectionPool connectionPool;
    public final CookieStore cookieJar;
    public final RequestDispatcher dispatcher;
    public final DnsResolver dns;
    public final CallEventsFactory eventListenerFactory;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final int writeTimeoutMillis;

    /** A client with the defaults: no proxy unless the platform has one, 10 s timeouts, no pins. */
    public HttpClient() {
        this(ProxySelector.getDefault() != null ? ProxySelector.getDefault() : new NullProxySelector(0),
                DEFAULT_PROTOCOLS, new ArrayList(), new ArrayList(), DEFAULT_CONNECTION_SPECS,
                SocketFactory.getDefault(), HostVerifier.DEFAULT, Authenticators.NONE, Authenticators.NONE,
                CertificatePins.DEFAULT, new HttpConnectionPool(), CookieStore.NONE, new RequestDispatcher(),
                DnsResolver.SYSTEM, new CallEventsFactory(CallEvents.NONE), 10000, 10000, 10000);
    }

    public HttpClient(ProxySelector proxySelector, List protocols, List interceptors, List networkInterceptors,
            List connectionSpecs, SocketFactory socketFactory, HostVerifier hostnameVerifier,
            Authenticators authenticator, Authenticators proxyAuthenticator, CertificatePins certificatePinner,
            HttpConnectionPool connectionPool, CookieStore cookieJar, RequestDispatcher dispatcher, DnsResolver dns,
            CallEventsFactory eventListenerFactory, int connectTimeoutMillis, int readTimeoutMillis,
            int writeTimeoutMillis) {
        this.proxySelector = proxySelector;
        this.protocols = Collections.unmodifiableList(new ArrayList(protocols));
        this.interceptors = Collections.unmodifiableList(new ArrayList(interceptors));
        this.networkInterceptors = Collections.unmodifiableList(new ArrayList(networkInterceptors));
        this.connectionSpecs = Collections.unmodifiableList(new ArrayList(connectionSpecs));
        this.socketFactory = socketFactory;
        this.hostnameVerifier = hostnameVerifier;
        this.authenticator = authenticator;
        this.proxyAuthenticator = proxyAuthenticator;
        this.certificatePinner = certificatePinner;
        this.connectionPool = connectionPool;
        this.cookieJar = cookieJar;
        this.dispatcher = dispatcher;
        this.dns = dns;
        this.eventListenerFactory = eventListenerFactory;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.writeTimeoutMillis = writeTimeoutMillis;
    }

    /** The server that {@link #SERVER_OVERRIDE_SETTING} names, or null when it is not set. */
    public static HttpUrlHolder serverOverride() {
        Application application = AppContext.getApplication();
        if (application == null) {
            return null;
        }
        String value = Settings.Global.getString(application.getContentResolver(), SERVER_OVERRIDE_SETTING);
        return value == null || value.isEmpty() ? null : HttpUrlHolder.get(value);
    }

    /** Where a request for url really goes: url itself, or url on the overriding server. */
    public HttpUrlHolder route(HttpUrlHolder url) {
        HttpUrlHolder server = serverOverride();
        if (server == null) {
            return url;
        }
        HttpUrlBuilder builder = url.newBuilder();
        builder.scheme = server.scheme;
        builder.host = server.host;
        builder.port = server.port;
        return builder.build();
    }
}
