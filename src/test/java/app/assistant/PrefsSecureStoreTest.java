package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.SharedPreferences;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.daead.DeterministicAeadConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The encrypted prefs of the secure store, over keysets made here instead of the Keystore's. */
@RunWith(RobolectricTestRunner.class)
public class PrefsSecureStoreTest {
    private SharedPreferences raw;
    private PrefsSecureStore store;

    @Before
    public void makeStore() throws Exception {
        DeterministicAeadConfig.register();
        AeadConfig.register();
        DeterministicAead keyCipher = KeysetHandle.generateNew(KeyEncryptionScheme.AES256_SIV.getKeyTemplate())
                .getPrimitive(DeterministicAead.class);
        Aead valueCipher = KeysetHandle.generateNew(ValueEncryptionScheme.AES256_GCM.getKeyTemplate())
                .getPrimitive(Aead.class);
        raw = RuntimeEnvironment.getApplication().getSharedPreferences("secure_test", 0);
        store = new PrefsSecureStore(raw, valueCipher, keyCipher, "secure_test");
    }

    @Test
    public void valuesComeBackAndTheFileHoldsNeitherNamesNorValuesInClear() {
        store.edit().putString("token", "abc").putLong("last_update_time_key_{token}", 42L).apply();

        assertEquals("abc", store.getString("token", null));
        assertEquals(42L, store.getLong("last_update_time_key_{token}", 0L));
        // A value read as another type gives the default.
        assertEquals(7L, store.getLong("token", 7L));
        assertEquals(2, raw.getAll().size());
        assertFalse(raw.contains("token"));
        assertFalse(raw.getAll().containsValue("abc"));
        assertTrue(store.getAll().keySet().contains("token"));

        store.edit().remove("token").apply();
        assertNull(store.getString("token", null));
        assertEquals(1, raw.getAll().size());
    }

    @Test
    public void clearKeepsTheKeysetsAndTheirNamesAreReserved() {
        raw.edit().putString(PrefsSecureStore.KEY_KEYSET_ALIAS, "0a0b").apply();
        store.edit().putString("a", "1").putString("b", "2").apply();

        store.edit().clear().putString("c", "3").apply();

        assertEquals("0a0b", raw.getString(PrefsSecureStore.KEY_KEYSET_ALIAS, null));
        assertNull(store.getString("a", null));
        assertEquals("3", store.getString("c", null));
        try {
            store.getString(PrefsSecureStore.KEY_KEYSET_ALIAS, null);
            fail("a keyset entry was read as a value");
        } catch (SecurityException expected) {
            // the keyset entries are not values of the store
        }
    }
}
