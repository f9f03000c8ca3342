/*
 * Turns asset references into Android Uri values and picks the icon that matches the current
 * theme.
 */
package app.assistant;

import android.content.Context;
import android.net.Uri;

public abstract class AssetUris {
    public static final Uri toUri(AssetRef ref) {
        Preconditions2.requireNonNullAt(ref, 0);
        // The cast means only RemoteAsset references work here; any other AssetRef type throws
        // ClassCastException before parsing.
        Uri result = Uri.parse(((RemoteAsset) ref).info.url);
        Preconditions2.checkNotNullResult(result);
        return result;
    }

    public static String getAssetUrl(Context context, Composer composer, Object content, Object onImageLoaded) {
        CommonHelpers.rememberEffect(composer, content, onImageLoaded);
        // The icon is chosen only by the theme check. content and onImageLoaded go to
        // rememberEffect and do not affect the returned URL.
        AssetRef asset = DarkThemeCheck.isDark(context)
                ? AssetRegistry.assetIconDark
                : AssetRegistry.assetIconLight;
        return toUri(asset).toString();
    }
}
