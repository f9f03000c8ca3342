/*
 * Checks server certificate chains in two stages: the platform trust check runs first, then pin
 * checks run on the chain it returns. A failed platform check throws CertificateException before
 * any pin is looked at. validateChainAndStore runs the same platform check but applies pins only
 * when its flag is true.
 */
package app.assistant;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

public final class CertificateTrustChecker extends PinningTrustManager implements TrustManagerDelegate {
    /**
     * Field initializers run after the superclass constructor, so this wraps whatever
     * systemTrustManager holds once PinningTrustManager has been built.
     */
    public final X509TrustManagerExtensions extensions = new X509TrustManagerExtensions(systemTrustManager);

    @Override
    public final void validateChain(String authType, String host, X509Certificate[] chain) throws CertificateException {
        // checkServerTrusted returns the chain the platform built and trusted, which may differ
        // from the chain the peer sent; pins are checked against that returned list.
        List<X509Certificate> checkServerTrusted = extensions.checkServerTrusted(chain, authType, host);
        checkPins(checkServerTrusted);
    }

    @Override
    public final void validateChainAndStore(String authType, String host, X509Certificate[] chain, boolean shouldCheckPins) throws CertificateException {
        List<X509Certificate> checkServerTrusted = extensions.checkServerTrusted(chain, authType, host);
        if (shouldCheckPins) {
            checkPins(checkServerTrusted);
        }
    }
}
