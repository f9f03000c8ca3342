package app.assistant;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import javax.crypto.KeyGenerator;

/**
 * The master key that wraps a secure store's keysets: an AES-256-GCM key in the Android Keystore,
 * named by alias.
 */
public final class MasterKeySpec {
    public static final String DEFAULT_ALIAS = "_androidx_security_master_key_";

    public final String alias;
    public final KeyGenParameterSpec spec;

    public MasterKeySpec(String alias, KeyGenParameterSpec spec) {
        this.alias = alias;
        this.spec = spec;
    }

    /** The default master key; the Keystore makes it the first time and keeps it after that. */
    public static MasterKeySpec create() throws GeneralSecurityException, IOException {
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(DEFAULT_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build();
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (!keyStore.containsAlias(DEFAULT_ALIAS)) {
            KeyGenerator generator =
                    KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(spec);
            generator.generateKey();
        }
        return new MasterKeySpec(DEFAULT_ALIAS, spec);
    }
}
