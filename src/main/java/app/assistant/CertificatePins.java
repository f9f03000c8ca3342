package app.assistant;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Certificate pins by host pattern ("api.example.com", or "*.example.com" for one more label): each
 * pin is "sha256/" and the base64 SHA-256 of a certificate's public key. A host with pins is
 * accepted only when its chain holds a pinned key; a host without pins is not checked. DEFAULT has
 * no pins.
 */
public final class CertificatePins {
    public static final CertificatePins DEFAULT = new CertificatePins(Collections.emptyMap());

    /** Pattern to its pins, e.g. "*.example.com" to ["sha256/AAAA..."]. */
    public final Map<String, List<String>> pins;

    public CertificatePins(Map<String, List<String>> pins) {
        this.pins = Collections.unmodifiableMap(new LinkedHashMap<>(pins));
    }

    /** The pins of every pattern that matches the host. */
    public List<String> findMatchingPins(String hostname) {
        List<String> result = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : pins.entrySet()) {
            if (matches(entry.getKey(), hostname)) {
                result.addAll(entry.getValue());
            }
        }
        return result;
    }

    static boolean matches(String pattern, String hostname) {
        if (pattern.startsWith("*.")) {
            int firstDot = hostname.indexOf('.');
            return firstDot > 0 && hostname.length() - firstDot - 1 == pattern.length() - 2
                    && hostname.regionMatches(true, firstDot + 1, pattern, 2, pattern.length() - 2);
        }
        return hostname.equalsIgnoreCase(pattern);
    }

    /** "sha256/" and the base64 SHA-256 of the certificate's public key. */
    public static String pin(Certificate certificate) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(certificate.getPublicKey().getEncoded());
            return "sha256/" + Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    /** Throws when the host has pins and none of the chain's keys is one of them. */
    public void check(String hostname, Certificate[] peerCertificates) throws SSLPeerUnverifiedException {
        List<String> expected = findMatchingPins(hostname);
        if (expected.isEmpty()) {
            return;
        }
        StringBuilder message = new StringBuilder("Certificate pinning failure!\n  Peer certificate chain:");
        for (Certificate certificate : peerCertificates) {
            String pin = pin(certificate);
            if (expected.contains(pin)) {
                return;
            }
            message.append("\n    ").append(pin);
        }
        message.append("\n  Pinned certificates for ").append(hostname).append(':');
        for (String pin : expected) {
            message.append("\n    ").append(pin);
        }
        throw new SSLPeerUnverifiedException(message.toString());
    }
}
