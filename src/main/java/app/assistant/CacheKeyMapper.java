package app.assistant;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Maps a cache key to the resource id its file is stored under: the SHA-1 of its description. */
public final class CacheKeyMapper {
    private CacheKeyMapper() {
    }

    public static String map(CacheKey key) throws UnsupportedEncodingException {
        byte[] text = key.describe().getBytes("UTF-8");
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder id = new StringBuilder();
        for (byte b : digest.digest(text)) {
            id.append(String.format("%02x", b & 0xff));
        }
        return id.toString();
    }
}
