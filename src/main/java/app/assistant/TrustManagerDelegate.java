package app.assistant;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

/** Validates a server's certificate chain for a host, with or without the pin check. */
public interface TrustManagerDelegate {
    void validateChain(String authType, String host, X509Certificate[] chain) throws CertificateException;

    void validateChainAndStore(String authType, String host, X509Certificate[] chain, boolean shouldCheckPins) throws CertificateException;
}
