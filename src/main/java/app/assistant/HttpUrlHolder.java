package app.assistant;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An http or https URL taken apart: scheme, host, port, the encoded path segments and the encoded
 * query as name/value pairs (a name without '=' has a null value). toString puts it together again,
 * leaving out the scheme's default port.
 */
public final class HttpUrlHolder {
    public final String scheme;
    public final String host;
    public final int port;
    public final List<String> encodedPathSegments;
    /** Names and values alternating; null when the URL has no query at all. */
    public final List<String> encodedQueryNamesAndValues;

    HttpUrlHolder(HttpUrlBuilder builder) {
        this.scheme = builder.scheme;
        this.host = builder.host;
        this.port = builder.effectivePort();
        this.encodedPathSegments = Collections.unmodifiableList(new ArrayList<>(builder.encodedPathSegments));
        this.encodedQueryNamesAndValues = builder.encodedQueryNamesAndValues == null ? null
                : Collections.unmodifiableList(new ArrayList<>(builder.encodedQueryNamesAndValues));
    }

    /** Parses an absolute http or https URL; throws IllegalArgumentException when it is not one. */
    public static HttpUrlHolder get(String url) {
        HttpUrlBuilder builder = new HttpUrlBuilder();
        builder.parse(url, null);
        return builder.build();
    }

    /** As get, but null when the text is not an http or https URL. */
    public static HttpUrlHolder parse(String url) {
        try {
            return get(url);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static int defaultPort(String scheme) {
        if ("http".equals(scheme)) {
            return 80;
        }
        if ("https".equals(scheme)) {
            return 443;
        }
        return -1;
    }

    public boolean isHttps() {
        return "https".equals(scheme);
    }

    /** A builder that starts from this URL. */
    public HttpUrlBuilder newBuilder() {
        HttpUrlBuilder builder = new HttpUrlBuilder();
        builder.scheme = scheme;
        builder.host = host;
        builder.port = port != defaultPort(scheme) ? port : -1;
        builder.encodedPathSegments.clear();
        builder.encodedPathSegments.addAll(encodedPathSegments);
        builder.encodedQueryNamesAndValues = encodedQueryNamesAndValues == null ? null
                : new ArrayList<>(encodedQueryNamesAndValues);
        return builder;
    }

    /** The path, starting with '/', e.g. "/v2/speak". */
    public String encodedPath() {
        StringBuilder result = new StringBuilder();
        for (String segment : encodedPathSegments) {
            result.append('/').append(segment);
        }
        return result.toString();
    }

    /** The query without '?', or null when there is none. */
    public String encodedQuery() {
        if (encodedQueryNamesAndValues == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < encodedQueryNamesAndValues.size(); i += 2) {
            if (i > 0) {
                result.append('&');
            }
            result.append(encodedQueryNamesAndValues.get(i));
            String value = encodedQueryNamesAndValues.get(i + 1);
            if (value != null) {
                result.append('=').append(value);
            }
        }
        return result.toString();
    }

    public URI uri() {
        try {
            return new URI(toString());
        } catch (URISyntaxException e) {
            throw new IllegalStateException("not a valid URI: " + this, e);
        }
    }

    public URL url() {
        try {
            return new URL(toString());
        } catch (MalformedURLException e) {
            throw new IllegalStateException("not a valid URL: " + this, e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HttpUrlHolder && other.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(scheme).append("://");
        result.append(host.indexOf(':') != -1 && !host.startsWith("[") ? "[" + host + "]" : host);
        if (port != defaultPort(scheme)) {
            result.append(':').append(port);
        }
        result.append(encodedPath());
        String query = encodedQuery();
        if (query != null) {
            result.append('?').append(query);
        }
        return result.toString();
    }
}
