package app.assistant;

import android.content.SharedPreferences;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.subtle.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * SharedPreferences whose entry names and values are encrypted in the underlying prefs file. A
 * name is encrypted deterministically (keyCipher, associated data: the file name) and stored in
 * Base64, so the same name always finds its entry. A value is stored as Base64 of the value
 * cipher's encryption of (type id, value), with the encrypted name as associated data, so a value
 * cannot be moved to another entry. The two keyset entries of the file are reserved names.
 */
public final class PrefsSecureStore implements SharedPreferences {
    static final String KEY_KEYSET_ALIAS = "__androidx_security_crypto_encrypted_prefs_key_keyset__";
    static final String VALUE_KEYSET_ALIAS = "__androidx_security_crypto_encrypted_prefs_value_keyset__";
    /** Stands for a null name or a null string value. */
    static final String NULL_VALUE = "__NULL__";

    // Type ids written in front of each value.
    static final int TYPE_STRING = 0;
    static final int TYPE_STRING_SET = 1;
    static final int TYPE_INT = 2;
    static final int TYPE_LONG = 3;
    static final int TYPE_FLOAT = 4;
    static final int TYPE_BOOLEAN = 5;

    public final SharedPreferences prefs;
    public final Aead valueCipher;
    public final DeterministicAead keyCipher;
    public final String fileName;
    final List<OnSharedPreferenceChangeListener> listeners = new CopyOnWriteArrayList<>();

    public PrefsSecureStore(SharedPreferences prefs, Aead valueCipher, DeterministicAead keyCipher,
            String fileName) {
        this.prefs = prefs;
        this.valueCipher = valueCipher;
        this.keyCipher = keyCipher;
        this.fileName = fileName;
    }

    static boolean isReservedKey(String key) {
        return KEY_KEYSET_ALIAS.equals(key) || VALUE_KEYSET_ALIAS.equals(key);
    }

    String encryptKey(String key) {
        if (key == null) {
            key = NULL_VALUE;
        }
        try {
            byte[] encrypted = keyCipher.encryptDeterministically(key.getBytes(StandardCharsets.UTF_8),
                    fileName.getBytes(StandardCharsets.UTF_8));
            return Base64.encode(encrypted);
        } catch (GeneralSecurityException e) {
            throw new SecurityException("Could not encrypt key. " + e.getMessage(), e);
        }
    }

    String decryptKey(String encryptedKey) {
        try {
            byte[] plain = keyCipher.decryptDeterministically(Base64.decode(encryptedKey, Base64.DEFAULT),
                    fileName.getBytes(StandardCharsets.UTF_8));
            String key = new String(plain, StandardCharsets.UTF_8);
            return NULL_VALUE.equals(key) ? null : key;
        } catch (GeneralSecurityException e) {
            throw new SecurityException("Could not decrypt key. " + e.getMessage(), e);
        }
    }

    private Object getDecryptedObject(String key) {
        if (isReservedKey(key)) {
            throw new SecurityException(key + " is a reserved key for the encryption keyset.");
        }
        String encryptedKey = encryptKey(key);
        String encryptedValue = prefs.getString(encryptedKey, null);
        if (encryptedValue == null) {
            return null;
        }
        try {
            byte[] value = valueCipher.decrypt(Base64.decode(encryptedValue, Base64.DEFAULT),
                    encryptedKey.getBytes(StandardCharsets.UTF_8));
            ByteBuffer buffer = ByteBuffer.wrap(value);
            int type = buffer.getInt();
            switch (type) {
                case TYPE_STRING:
                    String text = readString(buffer, buffer.getInt());
                    return NULL_VALUE.equals(text) ? null : text;
                case TYPE_STRING_SET:
                    Set<String> strings = new HashSet<>();
                    while (buffer.hasRemaining()) {
                        String item = readString(buffer, buffer.getInt());
                        if (NULL_VALUE.equals(item)) {
                            return null;
                        }
                        strings.add(item);
                    }
                    return strings;
                case TYPE_INT:
                    return buffer.getInt();
                case TYPE_LONG:
                    return buffer.getLong();
                case TYPE_FLOAT:
                    return buffer.getFloat();
                case TYPE_BOOLEAN:
                    return buffer.get() != 0;
                default:
                    throw new SecurityException("Unhandled type for encrypted pref value: " + type);
            }
        } catch (GeneralSecurityException e) {
            throw new SecurityException("Could not decrypt value. " + e.getMessage(), e);
        }
    }

    private static String readString(ByteBuffer buffer, int length) {
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public Map<String, ?> getAll() {
        Map<String, Object> all = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (!isReservedKey(entry.getKey())) {
                String key = decryptKey(entry.getKey());
                all.put(key, getDecryptedObject(key));
            }
        }
        return all;
    }

    @Override
    public String getString(String key, String defValue) {
        Object value = getDecryptedObject(key);
        return value instanceof String ? (String) value : defValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String key, Set<String> defValues) {
        Object value = getDecryptedObject(key);
        return value instanceof Set ? (Set<String>) value : defValues;
    }

    @Override
    public int getInt(String key, int defValue) {
        Object value = getDecryptedObject(key);
        return value instanceof Integer ? (Integer) value : defValue;
    }

    @Override
    public long getLong(String key, long defValue) {
        Object value = getDecryptedObject(key);
        return value instanceof Long ? (Long) value : defValue;
    }

    @Override
    public float getFloat(String key, float defValue) {
        Object value = getDecryptedObject(key);
        return value instanceof Float ? (Float) value : defValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        Object value = getDecryptedObject(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    @Override
    public boolean contains(String key) {
        if (isReservedKey(key)) {
            throw new SecurityException(key + " is a reserved key for the encryption keyset.");
        }
        return prefs.contains(encryptKey(key));
    }

    @Override
    public Editor edit() {
        return new EncryptedEditor(this, prefs.edit());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Writes through the underlying editor; clear() removes every entry but the keysets when the
     * edit is applied, apart from names this edit wrote.
     */
    static final class EncryptedEditor implements Editor {
        private final PrefsSecureStore store;
        private final Editor editor;
        private final List<String> keysChanged = new ArrayList<>();
        private final AtomicBoolean clearRequested = new AtomicBoolean(false);

        EncryptedEditor(PrefsSecureStore store, Editor editor) {
            this.store = store;
            this.editor = editor;
        }

        private void putEncryptedObject(String key, byte[] value) {
            if (isReservedKey(key)) {
                throw new SecurityException(key + " is a reserved key for the encryption keyset.");
            }
            keysChanged.add(key);
            String encryptedKey = store.encryptKey(key);
            try {
                byte[] cipherText =
                        store.valueCipher.encrypt(value, encryptedKey.getBytes(StandardCharsets.UTF_8));
                editor.putString(encryptedKey, Base64.encode(cipherText));
            } catch (GeneralSecurityException e) {
                throw new SecurityException("Could not encrypt data: " + e.getMessage(), e);
            }
        }

        @Override
        public Editor putString(String key, String value) {
            byte[] bytes = (value == null ? NULL_VALUE : value).getBytes(StandardCharsets.UTF_8);
            ByteBuffer buffer = ByteBuffer.allocate(8 + bytes.length);
            buffer.putInt(TYPE_STRING);
            buffer.putInt(bytes.length);
            buffer.put(bytes);
            putEncryptedObject(key, buffer.array());
            return this;
        }

        @Override
        public Editor putStringSet(String key, Set<String> values) {
            if (values == null) {
                values = new HashSet<>();
                values.add(NULL_VALUE);
            }
            List<byte[]> items = new ArrayList<>();
            int size = 4;
            for (String value : values) {
                byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
                items.add(bytes);
                size += 4 + bytes.length;
            }
            ByteBuffer buffer = ByteBuffer.allocate(size);
            buffer.putInt(TYPE_STRING_SET);
            for (byte[] bytes : items) {
                buffer.putInt(bytes.length);
                buffer.put(bytes);
            }
            putEncryptedObject(key, buffer.array());
            return this;
        }

        @Override
        public Editor putInt(String key, int value) {
            putEncryptedObject(key, ByteBuffer.allocate(8).putInt(TYPE_INT).putInt(value).array());
            return this;
        }

        @Override
        public Editor putLong(String key, long value) {
            putEncryptedObject(key, ByteBuffer.allocate(12).putInt(TYPE_LONG).putLong(value).array());
            return this;
        }

        @Override
        public Editor putFloat(String key, float value) {
            putEncryptedObject(key, ByteBuffer.allocate(8).putInt(TYPE_FLOAT).putFloat(value).array());
            return this;
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            byte flag = (byte) (value ? 1 : 0);
            putEncryptedObject(key, ByteBuffer.allocate(5).putInt(TYPE_BOOLEAN).put(flag).array());
            return this;
        }

        @Override
        public Editor remove(String key) {
            if (isReservedKey(key)) {
                throw new SecurityException(key + " is a reserved key for the encryption keyset.");
            }
            editor.remove(store.encryptKey(key));
            keysChanged.add(key);
            return this;
        }

        @Override
        public Editor clear() {
            clearRequested.set(true);
            return this;
        }

        private void clearKeysIfNeeded() {
            if (clearRequested.getAndSet(false)) {
                for (String key : store.getAll().keySet()) {
                    if (!keysChanged.contains(key) && !isReservedKey(key)) {
                        editor.remove(store.encryptKey(key));
                    }
                }
            }
        }

        private void notifyListeners() {
            for (OnSharedPreferenceChangeListener listener : store.listeners) {
                for (String key : keysChanged) {
                    listener.onSharedPreferenceChanged(store, key);
                }
            }
        }

        @Override
        public boolean commit() {
            clearKeysIfNeeded();
            try {
                return editor.commit();
            } finally {
                notifyListeners();
                keysChanged.clear();
            }
        }

        @Override
        public void apply() {
            clearKeysIfNeeded();
            editor.apply();
            notifyListeners();
            keysChanged.clear();
        }
    }
}
