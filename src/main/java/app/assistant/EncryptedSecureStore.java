/*
 * Builds a SharedPreferences store whose entries are handled by a PrefsSecureStore holding two
 * Tink ciphers: a deterministic AEAD (AES256_SIV) for keys and an AEAD (AES256_GCM) for values.
 * Each cipher's keyset is kept hex-encoded in the same prefs file under its own pref key, and is
 * read back or newly generated through loadKeyset. An Android Keystore master key wraps those
 * keysets when it is usable; otherwise keysets are read as cleartext. Every put also records a
 * timestamp under a companion "last_update_time_key_{...}" entry, which remove and
 * getLastUpdateTime use.
 */
package app.assistant;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.BinaryKeysetReader;
import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.KeysetManager;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.daead.DeterministicAeadConfig;
import com.google.crypto.tink.integration.android.SharedPrefKeysetWriter;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.subtle.Hex;

import java.io.ByteArrayInputStream;
import java.io.CharConversionException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.ProviderException;
import java.util.Set;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class EncryptedSecureStore implements SecureStore {
    private static final String TAG = "EncryptedSharedPrefSecureStore";

    public final Context context;
    /**
     * The store built in the constructor; it is assigned only if every setup step succeeds.
     */
    public final SharedPreferences prefs;

    public EncryptedSecureStore(Context context, String prefsFilename) {
        try {
            this.context = context;
            StringUtils.logConcat("Initializing secure store with pref name ", prefsFilename, TAG);
            // NONE mode skips locking; the value is read once, immediately below, on the
            // constructing thread.
            Lazy masterKeyDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new IndexedFunction(this, 35));
            Context storeContext = this.context;
            SharedPreferences securePrefs;
            try {
                MasterKeySpec masterKey = (MasterKeySpec) masterKeyDelegate.getValue();
                KeyEncryptionScheme keyScheme = KeyEncryptionScheme.AES256_SIV;
                ValueEncryptionScheme valueScheme = ValueEncryptionScheme.AES256_GCM;
                String keyAlias = masterKey.alias;
                // Tink must have these key types registered before generateNew or getPrimitive can
                // handle the SIV and GCM templates.
                DeterministicAeadConfig.register();
                AeadConfig.register();
                Context applicationContext = storeContext.getApplicationContext();
                KeyTemplate keyTemplate = keyScheme.getKeyTemplate();
                if (applicationContext == null) {
                    throw CommonUtils.illegalArgument("need an Android context");
                }
                String keyMasterKeyUri = StringConcat.concat("android-keystore://", keyAlias, StringBuilders.create());
                if (!keyMasterKeyUri.startsWith("android-keystore://")) {
                    throw CommonUtils.illegalArgument("key URI must start with android-keystore://");
                }
                KeysetHandle keyKeyset = loadKeyset(applicationContext, prefsFilename,
                        "__androidx_security_crypto_encrypted_prefs_key_keyset__", keyMasterKeyUri, keyTemplate);

                KeyTemplate valueTemplate = valueScheme.getKeyTemplate();
                String valueMasterKeyUri = StringConcat.concat("android-keystore://", keyAlias, StringBuilders.create());
                if (!valueMasterKeyUri.startsWith("android-keystore://")) {
                    throw CommonUtils.illegalArgument("key URI must start with android-keystore://");
                }
                KeysetHandle valueKeyset = loadKeyset(applicationContext, prefsFilename,
                        "__androidx_security_crypto_encrypted_prefs_value_keyset__", valueMasterKeyUri, valueTemplate);

                DeterministicAead keyCipher = (DeterministicAead) keyKeyset.getPrimitive(DeterministicAead.class);
                Aead valueCipher = (Aead) valueKeyset.getPrimitive(Aead.class);
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(prefsFilename, 0);
                // The plain prefs file holds both the keysets and the entries, so the wrapper and
                // loadKeyset share one file name.
                securePrefs = new PrefsSecureStore(sharedPreferences, valueCipher, keyCipher, prefsFilename);
            } catch (GeneralSecurityException e) {
                // The stored data can't be decrypted: wipe the prefs file and the master key.
                Context context5 = this.context;
                // Builds the file's path from the data directory, e.g. name "auth" gives
                // <parent>/shared_prefs/auth.xml.
                File prefsFile = new File(
                        StringUtils.concatFour(context5.getFilesDir().getParent(), "/shared_prefs/", prefsFilename, ".xml"));
                // Clears entries before deleting the file, and drops the master key too, so the
                // next construction starts with fresh keysets instead of hitting the same
                // decryption failure.
                context5.getSharedPreferences(prefsFilename, 0).edit().clear().apply();
                prefsFile.delete();
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                keyStore.deleteEntry("_androidx_security_master_key_");
                Logger2.logErrorThrowable(TAG, "error creating shared preferences", e);
                throw new KeyStoreException(e);
            } catch (IOException e) {
                Logger2.logErrorThrowable(TAG, "error creating shared preferences", e);
                throw new KeyStoreException(e);
            } catch (NullPointerException e) {
                // Calls into the Keystore can throw a NullPointerException; it is reported as its
                // own KeyStoreException message.
                Logger2.logErrorThrowable(TAG, "KeyStore service is null, likely not initialized yet", e);
                throw new KeyStoreException("KeyStore service unavailable", e);
            } catch (Throwable e) {
                Logger2.logErrorThrowable(TAG, "error creating shared preferences", e);
                throw new KeyStoreException(e);
            }
            this.prefs = securePrefs;
        } catch (Throwable t) {
            // Rethrows the checked KeyStoreException from the handlers above without the
            // constructor declaring it.
            throw sneakyThrow(t);
        }
    }

    private static KeysetHandle loadKeyset(Context applicationContext, String prefsFilename, String prefKey,
            String masterKeyUri, KeyTemplate template) throws GeneralSecurityException, IOException {
        KeysetManager holder;
        // The shared lock stops two stores for one file from both finding no keyset and each
        // generating and writing a different one.
        synchronized (KeysetPersistence.LOCK) {
            SharedPreferences sharedPreferences = applicationContext.getApplicationContext()
                    .getSharedPreferences(prefsFilename, 0);
            String serialized;
            byte[] keysetBytes = null;
            try {
                serialized = sharedPreferences.getString(prefKey, null);
                if (serialized != null) {
                    keysetBytes = Hex.decode(serialized);
                }
            } catch (ClassCastException | IllegalArgumentException e) {
                String message = String.format("can't read keyset; the pref value %s is not a valid hex string",
                        prefKey);
                throw new CharConversionException(message);
            }
            // A stored keyset is always read back; a new one is generated only when the pref is
            // absent.
            if (serialized != null) {
                holder = readKeyset(keysetBytes, masterKeyUri);
            } else {
                holder = generateKeyset(applicationContext, prefsFilename, prefKey, masterKeyUri, template);
            }
            new SharedPrefKeysetWriter(applicationContext, prefKey, prefsFilename);
        }
        // Reads the handle under the manager's own lock, outside the file-wide lock.
        synchronized (holder) {
            return holder.getKeysetHandle();
        }
    }

    private static KeysetManager readKeyset(byte[] keysetBytes, String masterKeyUri)
            throws GeneralSecurityException, IOException {
        Aead masterKeyAead;
        try {
            // With no usable Keystore AEAD, the bytes are tried as a cleartext keyset; if that
            // parse fails too, the original Keystore error is thrown, not the parse error.
            masterKeyAead = new KeystoreClient(0).getAead(masterKeyUri);
        } catch (GeneralSecurityException | ProviderException e) {
            KeysetManager holder;
            try {
                holder = readUnencryptedKeyset(keysetBytes);
            } catch (IOException unused) {
                throw e;
            }
            Log.w("AndroidKeysetManager", "cannot use Android Keystore, it'll be disabled", e);
            return holder;
        }
        try {
            // Keysets are decrypted with empty associated data, so they must have been encrypted
            // with empty associated data too.
            byte[] associatedData = new byte[0];
            ByteArrayInputStream stream = new ByteArrayInputStream(keysetBytes);
            return KeysetManager.withKeysetHandle(
                    KeysetHandle.readWithAssociatedData(BinaryKeysetReader.withInputStream(stream), masterKeyAead,
                            associatedData));
        } catch (IOException | GeneralSecurityException e) {
            // The keyset may have been stored without master key encryption.
            try {
                return readUnencryptedKeyset(keysetBytes);
            } catch (IOException unused) {
                // If both the decrypting read and the cleartext parse fail, the decryption error
                // is what the caller sees.
                throw e;
            }
        }
    }

    private static KeysetManager generateKeyset(Context applicationContext, String prefsFilename, String prefKey,
            String masterKeyUri, KeyTemplate template) throws GeneralSecurityException, IOException {
        KeystoreClient client = new KeystoreClient(0);
        Aead masterKeyAead = null;
        Exception keystoreError = null;
        boolean generated = false;
        try {
            // The returned flag is used below to tell a master key created just now from one that
            // already existed.
            generated = KeystoreClient.generateKeyIfMissing(masterKeyUri);
        } catch (GeneralSecurityException | ProviderException e) {
            keystoreError = e;
        }
        if (keystoreError == null) {
            try {
                masterKeyAead = client.getAead(masterKeyUri);
            } catch (GeneralSecurityException | ProviderException e) {
                // An existing master key that can't give an AEAD is an error, because keysets
                // wrapped by it could no longer be read; a key created just now only causes a
                // warning, leaving masterKeyAead null.
                if (!generated) {
                    String message = String.format("the master key %s exists but is unusable", masterKeyUri);
                    throw new KeyStoreException(message, e);
                }
                keystoreError = e;
            }
        }
        if (keystoreError != null) {
            Log.w("AndroidKeysetManager", "cannot use Android Keystore, it'll be disabled", keystoreError);
        }
        if (template == null) {
            throw ObjectFactories.generalSecurityError("cannot read or generate keyset");
        }
        KeysetHandle keyset = KeysetHandle.generateNew(template);
        // masterKeyAead is null here whenever the Keystore failed, so the new keyset is written
        // without master key encryption.
        KeysetPersistence.write(masterKeyAead, keyset,
                new SharedPrefKeysetWriter(applicationContext, prefKey, prefsFilename));
        return KeysetManager.withKeysetHandle(keyset);
    }

    /** Reads a keyset that is stored without master key encryption. */
    public static KeysetManager readUnencryptedKeyset(byte[] serializedKeyset) throws IOException {
        try {
            InputStream stream = new ByteArrayInputStream(serializedKeyset);
            Keyset keyset;
            try {
                ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                // The keyset message's own parser; it rejects a parsed keyset that lacks required
                // fields.
                keyset = Keyset.parseFrom(CodedInputStream.newInstance(stream), registry);
            } finally {
                // Closing happens even when parsing throws.
                stream.close();
            }
            return KeysetManager.withKeysetHandle(CleartextKeysetHandle.fromKeyset(keyset));
        } catch (Throwable t) {
            // IOException from parsing keeps its own type, so callers that catch IOException fall
            // back as intended; other failures pass through unchanged.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void remove(String key) {
        Preconditions.checkNotNullParameter(key, 0);
        // Deletes the value and its timestamp entry in one edit; apply writes to disk
        // asynchronously.
        prefs.edit().remove(key).remove(HelperCalls.appendAndFinish(key, HelperCalls.newBuilder("last_update_time_key_{"), '}')).apply();
    }

    @Override
    public final Set keys() {
        // Returns every key the wrapped prefs report, as given by its getAll.
        return prefs.getAll().keySet();
    }

    @Override
    public final long getLastUpdateTime(String key) {
        Preconditions.checkNotNullParameter(key, 0);
        // A key never stored through put has no timestamp entry and yields 0.
        return prefs.getLong(HelperCalls.appendAndFinish(key, HelperCalls.newBuilder("last_update_time_key_{"), '}'), 0L);
    }

    @Override
    public String get(String key) {
        Preconditions.checkNotNullParameter(key, 0);
        // An empty key is logged and yields null without reading prefs.
        if (key.length() == 0) {
            Logger2.logError(TAG, "Key should not be null or empty");
        } else {
            Logger2.logDebugMessage(TAG, StringUtils.concatThree("Getting value for ", key, " from secure store"));
            try {
                String value = prefs.getString(key, "");
                // A stored empty string is treated like a missing key: both return null.
                if (value != null && value.length() != 0) {
                    return value;
                }
            } catch (Exception e) {
                // Read failures such as a decryption error are logged and yield null instead of
                // propagating.
                Logger2.logErrorThrowable(TAG, "Error getting value from secure store", e);
                return null;
            }
        }
        return null;
    }

    @Override
    public final void setLastUpdateTime(String key, long value) {
        // Timestamps are written only by put, so direct setting always throws.
        throw Preconditions.unsupportedOperation("Not supported");
    }

    @Override
    public final void put(String key, String value) {
        Preconditions.checkNotNullParameters(key, value);
        String message;
        // Empty keys or values are rejected by logging only; nothing is stored and no exception is
        // thrown.
        if (key.length() == 0) {
            message = "Key should not be empty";
        } else {
            if (value.length() != 0) {
                Logger2.logInfoMessage(TAG, StringUtils.concatThree("Saving value for ", key, " in secure store"));
                // Value and wall-clock timestamp go in one edit, so getLastUpdateTime reflects the
                // latest save, e.g. put("token", "abc") also stores the current time under the
                // token's timestamp key.
                prefs.edit().putString(key, value)
                        .putLong(HelperCalls.appendAndFinish(key, HelperCalls.newBuilder("last_update_time_key_{"), '}'), System.currentTimeMillis())
                        .apply();
                return;
            }
            message = "Value should not be empty";
        }
        Logger2.logError(TAG, message);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException; the cast is erased, so the original
        // throwable, checked or not, is thrown as it is.
        throw (T) thrown;
    }
}
