package app.assistant;

/**
 * The pinned public-key hashes (Base64 SHA-256 of each key's encoding) that PinningTrustManager
 * accepts. The first commit does not hold the pin list, so it is empty: until the list expires,
 * every chain then fails the pin check (nothing is let through that pins would refuse).
 */
public final class PinnedKeyHashes {
    public static final String[] HASHES = {};

    private PinnedKeyHashes() {
    }
}
