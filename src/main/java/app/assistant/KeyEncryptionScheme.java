package app.assistant;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeyTemplates;

import java.security.GeneralSecurityException;

/** How a secure store encrypts its entry names: deterministically, so a name always maps to one. */
public enum KeyEncryptionScheme {
    AES256_SIV("AES256_SIV");

    private final String templateName;

    KeyEncryptionScheme(String templateName) {
        this.templateName = templateName;
    }

    /** The template of the deterministic AEAD keyset that encrypts the names. */
    public KeyTemplate getKeyTemplate() throws GeneralSecurityException {
        return KeyTemplates.get(templateName);
    }
}
