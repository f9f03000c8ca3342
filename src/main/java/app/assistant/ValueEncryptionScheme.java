package app.assistant;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeyTemplates;

import java.security.GeneralSecurityException;

/** How a secure store encrypts its values. */
public enum ValueEncryptionScheme {
    AES256_GCM("AES256_GCM");

    private final String templateName;

    ValueEncryptionScheme(String templateName) {
        this.templateName = templateName;
    }

    /** The template of the AEAD keyset that encrypts the values. */
    public KeyTemplate getKeyTemplate() throws GeneralSecurityException {
        return KeyTemplates.get(templateName);
    }
}
