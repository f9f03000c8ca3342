package app.assistant;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builds an HttpUrlHolder: parse an absolute URL (or one relative to a base), then add path
 * segments and query parameters, which are percent-encoded as they are added.
 */
public final class HttpUrlBuilder {
    /** What a path segment encodes besides '%', '+', controls and non-ASCII. */
    public static final String PATH_SEGMENT_ENCODE_SET = " \"<>^`{}|/\\?#";
    /** What a query name or value encodes besides '%', '+', controls and non-ASCII. */
    public static final String QUERY_COMPONENT_ENCODE_SET = " !\"#$&'(),/:;<=>?@[]\\^`{|}~";

    public String scheme;
    public String host;
    /** -1 for the scheme's default port. */
    public int port = -1;
    public final List<String> encodedPathSegments = new ArrayList<>();
    public List<String> encodedQueryNamesAndValues;

    public HttpUrlBuilder() {
        encodedPathSegments.add("");
    }

    /**
     * Reads input into this builder: an absolute http or https URL, or, with a base, a reference
     * resolved against the base. Throws IllegalArgumentException for anything else.
     */
    public HttpUrlBuilder parse(String input, HttpUrlHolder base) {
        URI uri;
        try {
            uri = base == null ? new URI(input.trim()) : base.uri().resolve(new URI(input.trim()));
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Invalid URL: " + input, e);
        }
        String parsedScheme = uri.getScheme() == null ? null : uri.getScheme().toLowerCase(Locale.US);
        if (!"http".equals(parsedScheme) && !"https".equals(parsedScheme)) {
            throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' but was '" + uri.getScheme() + "' in " + input);
        }
        if (uri.getHost() == null || uri.getHost().isEmpty()) {
            throw new IllegalArgumentException("Invalid URL host in " + input);
        }
        this.scheme = parsedScheme;
        this.host = uri.getHost().toLowerCase(Locale.US);
        this.port = uri.getPort();
        encodedPathSegments.clear();
        String path = uri.getRawPath();
        if (path == null || path.isEmpty()) {
            encodedPathSegments.add("");
        } else {
            for (String segment : path.substring(path.startsWith("/") ? 1 : 0).split("/", -1)) {
                encodedPathSegments.add(segment);
            }
        }
        String query = uri.getRawQuery();
        if (query == null) {
            encodedQueryNamesAndValues = null;
        } else {
            encodedQueryNamesAndValues = new ArrayList<>();
            for (String pair : query.split("&", -1)) {
                int equals = pair.indexOf('=');
                encodedQueryNamesAndValues.add(equals == -1 ? pair : pair.substring(0, equals));
                encodedQueryNamesAndValues.add(equals == -1 ? null : pair.substring(equals + 1));
            }
        }
        return this;
    }

    public HttpUrlBuilder scheme(String scheme) {
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            throw new IllegalArgumentException("unexpected scheme: " + scheme);
        }
        this.scheme = scheme.toLowerCase(Locale.US);
        return this;
    }

    public HttpUrlBuilder host(String host) {
        if (host == null || host.isEmpty()) {
            throw new IllegalArgumentException("unexpected host: " + host);
        }
        this.host = host.toLowerCase(Locale.US);
        return this;
    }

    public HttpUrlBuilder port(int port) {
        if (port <= 0 || port > 65535) {
            throw new IllegalArgumentException("unexpected port: " + port);
        }
        this.port = port;
        return this;
    }

    int effectivePort() {
        return port != -1 ? port : HttpUrlHolder.defaultPort(scheme);
    }

    /**
     * Appends the segment input[pos, limit) to builder's path. An empty last segment (the path of
     * "http://host/") is replaced rather than followed; "." adds nothing and ".." removes the last
     * segment. With addTrailingSlash an empty segment follows; unless alreadyEncoded, the segment is
     * percent-encoded.
     */
    public static void pushPathSegment(String input, HttpUrlBuilder builder, int pos, int limit, boolean addTrailingSlash, boolean alreadyEncoded) {
        String segment = input.substring(pos, limit);
        if (!alreadyEncoded) {
            List<String> encoded = new ArrayList<>(1);
            CommonHelpers.addParsedSegment(segment, PATH_SEGMENT_ENCODE_SET, encoded);
            segment = encoded.get(0);
        }
        List<String> segments = builder.encodedPathSegments;
        if (segment.equals(".") || segment.equalsIgnoreCase("%2e")) {
            return;
        }
        if (segment.equals("..") || segment.equalsIgnoreCase("%2e.") || segment.equalsIgnoreCase(".%2e")
                || segment.equalsIgnoreCase("%2e%2e")) {
            String removed = segments.remove(segments.size() - 1);
            if (removed.isEmpty() && !segments.isEmpty()) {
                segments.set(segments.size() - 1, "");
            } else {
                segments.add("");
            }
            return;
        }
        if (segments.get(segments.size() - 1).isEmpty()) {
            segments.set(segments.size() - 1, segment);
        } else {
            segments.add(segment);
        }
        if (addTrailingSlash) {
            segments.add("");
        }
    }

    public HttpUrlBuilder addPathSegment(String pathSegment) {
        pushPathSegment(pathSegment, this, 0, pathSegment.length(), false, false);
        return this;
    }

    /** Appends name=value to the query, both percent-encoded; a null value adds the bare name. */
    public HttpUrlBuilder addQueryParameter(String name, String value) {
        if (name == null) {
            throw new NullPointerException("name == null");
        }
        if (encodedQueryNamesAndValues == null) {
            encodedQueryNamesAndValues = new ArrayList<>();
        }
        CommonHelpers.addParsedSegment(name, QUERY_COMPONENT_ENCODE_SET, encodedQueryNamesAndValues);
        if (value == null) {
            encodedQueryNamesAndValues.add(null);
        } else {
            CommonHelpers.addParsedSegment(value, QUERY_COMPONENT_ENCODE_SET, encodedQueryNamesAndValues);
        }
        return this;
    }

    /** Throws IllegalStateException while the scheme or host is missing. */
    public HttpUrlHolder build() {
        if (scheme == null) {
            throw new IllegalStateException("scheme == null");
        }
        if (host == null) {
            throw new IllegalStateException("host == null");
        }
        return new HttpUrlHolder(this);
    }

    @Override
    public String toString() {
        return scheme == null || host == null ? "HttpUrlBuilder{incomplete}" : build().toString();
    }
}
