package app.assistant;

import java.security.cert.X509Certificate;

/** Finds the trusted certificate that signed a given one, or null when none did. */
public interface IssuerFinder {
    X509Certificate findIssuer(X509Certificate certificate);
}
