/*
 * Checks TLS server chains against the platform's default trust store and against a fixed set of
 * SHA-256 public-key hashes. The constructor loads the system X509 trust manager, retrying once
 * after touching the system AssetManager, then decodes the Base64 pin list into a set. checkPins
 * accepts a chain when any certificate's key hash is in that set, and stops enforcing after a
 * stored cutoff time. Client certificates are refused, and accepted issuers come from the system
 * manager.
 */
package app.assistant;

import android.content.res.AssetManager;
import android.util.Base64;

import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public abstract class PinningTrustManager implements X509TrustManager {

    /**
     * Epoch milliseconds after which checkPins accepts any chain without hashing.
     */
    public final long hashListExpireTimestampMs;

    public final X509TrustManager systemTrustManager;
    /**
     * Digests are wrapped in ByteBuffer because buffers compare and hash by content, while plain
     * byte arrays would only match the same instance.
     */
    public final Set<ByteBuffer> pinnedHashes;

    public PinningTrustManager() {
        pinnedHashes = ObjectFactories.newHashSet();

        X509TrustManager manager;
        try {
            manager = loadSystemTrustManager();
        } catch (IllegalStateException e) {
            // Setup failures from loadSystemTrustManager, including a wrong trust manager count,
            // pass through unchanged instead of triggering the retry.
            throw e;
        } catch (RuntimeException e) {
            // Initialize the system AssetManager through reflection, then try once more
            try {
                // Any other runtime failure leads to one reflective call to the static getSystem
                // method before loading again. A second failure from that load propagates, while
                // reflection errors, including an exception thrown inside getSystem, are wrapped
                // in IllegalStateException.
                ObjectFactories.findMethod(AssetManager.class, "getSystem").invoke((Object[]) null);
                manager = loadSystemTrustManager();
            } catch (ReflectiveOperationException reinitError) {
                throw new IllegalStateException("Failure reinitializing TrustManager", reinitError);
            }
        }
        systemTrustManager = manager;
        hashListExpireTimestampMs = 1808046044000L;

        // A malformed pin string makes Base64.decode throw IllegalArgumentException, which aborts
        // construction.
        for (String certStr : PinnedKeyHashes.HASHES) {
            pinnedHashes.add(ByteBuffer.wrap(Base64.decode(certStr, Base64.DEFAULT)));
        }
    }

    public static X509TrustManager loadSystemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance("X509");
            // A null KeyStore makes the factory use the platform's default trusted CA
            // certificates.
            factory.init((KeyStore) null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            // This CertificateException is caught by the clause below, so callers receive it as an
            // IllegalStateException.
            if (trustManagers.length != 1) {
                throw new CertificateException("Unable to create system TrustManger");
            } else {
                return (X509TrustManager) trustManagers[0];
            }
        } catch (NoSuchAlgorithmException | KeyStoreException | CertificateException e) {
            throw new IllegalStateException("Failure initializing TrustManager", e);
        }
    }
    // Once the pin list has expired, pinning is no longer enforced
    public final void checkPins(List<X509Certificate> chain) throws CertificateException {
        if (System.currentTimeMillis() > this.hashListExpireTimestampMs) {
            return;
        } else {
            Iterator<X509Certificate> iterator = chain.iterator();

            X509Certificate certificate;
            MessageDigest digest;
            // Each pass hashes the next certificate's DER-encoded public key, and the loop ends
            // normally at the first digest found in pinnedHashes. For example, a leaf,
            // intermediate and root chain passes if only the intermediate's key is pinned.
            do {
                if (!iterator.hasNext()) {
                    if (chain.isEmpty()) {
                        throw new CertificateException("pinning error: certificate chain empty");
                    }

                    // This point is reached only when no certificate matched, and the message
                    // lists every certificate Base64-encoded, one per line.
                    StringBuilder builder = StringUtils.newStringBuilder();
                    builder.append("pinning error, trusted chain: ");
                    Iterator<X509Certificate> chainIterator = chain.iterator();

                    while(chainIterator.hasNext()) {
                        certificate = chainIterator.next();
                        builder.append(Base64.encodeToString(certificate.getEncoded(), Base64.DEFAULT)).append("\n");
                    }

                    throw new CertificateException(builder.toString());
                }

                certificate = iterator.next();

                try {
                    // A missing SHA-256 provider is reported as a CertificateException rather than
                    // a runtime error.
                    digest = MessageDigest.getInstance("SHA-256");
                } catch (NoSuchAlgorithmException e) {
                    throw new CertificateException(e);
                }
            } while(!this.pinnedHashes.contains(ByteBuffer.wrap(digest.digest(certificate.getPublicKey().getEncoded()))));

        }
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Every client chain is rejected, whatever it contains.
        throw new CertificateException("Client certificates not supported!");
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // The system trust manager validates the chain first, and any CertificateException it
        // throws propagates unchanged.
        this.systemTrustManager.checkServerTrusted(chain, authType);
        throw new CertificateException("SystemKeystore is not initialized.");
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // Issuers come only from the system trust store, and the pinned hashes add none.
        return this.systemTrustManager.getAcceptedIssuers();
    }

}
