package app.assistant;

import java.util.Collections;

/** The certificate pins a new client starts with: none, so the platform's trust checks decide. */
public final class PinningDefaults {
    private PinningDefaults() {
    }

    public static CertificatePins create() {
        return new CertificatePins(Collections.emptyMap());
    }
}
