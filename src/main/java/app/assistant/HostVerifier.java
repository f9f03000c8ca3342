package app.assistant;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/** Checks that a TLS peer's certificate names the host that was asked for. */
public final class HostVerifier implements HostnameVerifier {
    /** The platform's standard check. */
    public static final HostVerifier DEFAULT = new HostVerifier(HttpsURLConnection.getDefaultHostnameVerifier());

    public final HostnameVerifier delegate;

    public HostVerifier(HostnameVerifier delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return delegate.verify(hostname, session);
    }
}
