package app.assistant;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.KeysetWriter;

import java.io.IOException;
import java.security.GeneralSecurityException;

/** Reading and writing the secure store's keysets in its prefs file. */
public final class KeysetPersistence {
    /** Held while a keyset is read or generated, so one process writes at most one per entry. */
    public static final Object LOCK = new Object();

    private KeysetPersistence() {
    }

    /**
     * Writes the keyset encrypted with the master key's AEAD (empty associated data), or in
     * cleartext when there is no master key AEAD.
     */
    public static void write(Aead masterKeyAead, KeysetHandle keyset, KeysetWriter writer)
            throws GeneralSecurityException, IOException {
        if (masterKeyAead != null) {
            keyset.write(writer, masterKeyAead);
        } else {
            CleartextKeysetHandle.write(keyset, writer);
        }
    }
}
