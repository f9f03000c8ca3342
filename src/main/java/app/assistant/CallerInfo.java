package app.assistant;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Who is calling: the caller's package, and its identifiers (the SHA-256 hex digests of the
 * package's signing certificates).
 */
public final class CallerInfo {
    public final AppPackage key;
    public final Set<String> identifiers;

    public CallerInfo(AppPackage key, Set<String> identifiers) {
        this.key = key;
        this.identifiers = identifiers;
    }

    public AppPackage getKey() {
        return key;
    }

    /**
     * The caller info of an installed package; the identifiers stay empty when the package is
     * unknown to the package manager.
     */
    public static CallerInfo of(Context context, String packageName) {
        Set<String> identifiers = new LinkedHashSet<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    identifiers.add(sha256(signature.toByteArray()));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // not installed: no identifiers
        }
        return new CallerInfo(new AppPackage(packageName), identifiers);
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
