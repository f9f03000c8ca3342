package app.assistant;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Locale;

/** Master keys in the Android Keystore, named by "android-keystore://ALIAS" URIs. */
public final class KeystoreClient {
    private static final String PREFIX = "android-keystore://";

    /** The int argument is ignored. */
    public KeystoreClient(int unused) {
    }

    /** The AEAD of the Keystore key that the URI names. */
    public Aead getAead(String keyUri) throws GeneralSecurityException {
        return new AndroidKeystoreKmsClient().getAead(keyUri);
    }

    /**
     * Makes an AES-256-GCM key under the URI's alias unless the Keystore has one; true if it made
     * it.
     */
    public static boolean generateKeyIfMissing(String keyUri) throws GeneralSecurityException {
        if (!keyUri.toLowerCase(Locale.US).startsWith(PREFIX)) {
            throw new IllegalArgumentException("key URI must start with " + PREFIX);
        }
        String alias = keyUri.substring(PREFIX.length());
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        try {
            keyStore.load(null);
        } catch (IOException e) {
            throw new GeneralSecurityException(e);
        }
        if (keyStore.containsAlias(alias)) {
            return false;
        }
        AndroidKeystoreKmsClient.generateNewAeadKey(keyUri);
        return true;
    }
}
