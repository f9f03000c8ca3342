/*
 * Keeps a static weak map from a Context to a token pair, with getToken returning the pair's
 * second element. The map is searched for the context first and then for its application context.
 * tokenLazy holds the reflective getWindowToken method, found once on first use.
 */
package app.assistant;

import android.content.Context;

import horizonos.view.VolumetricWindowToken;

import java.util.Map;
import java.util.WeakHashMap;

import kotlin.LazyThreadSafetyMode;

public abstract class VolumetricTokens {
    /**
     * Keys are held weakly, so an entry goes away once its Context is no longer referenced
     * elsewhere.
     */
    public static final Map tokenMap = new WeakHashMap<>();
    // Lazily resolves the reflective getWindowToken method.
    public static final Lazy2 tokenLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, WindowTokenMethodLookup.INSTANCE);

    public static final VolumetricWindowToken getToken(Context context) {
        Map map = tokenMap;
        ActionItem pair = (ActionItem) map.get(context);
        VolumetricWindowToken token;
        if (pair != null) {
            token = (VolumetricWindowToken) pair.second;
            if (token != null) {
                return token;
            }
        }
        ActionItem appPair = (ActionItem) map.get(context.getApplicationContext());
        if (appPair == null) {
            // No entry for either context gives null.
            return null;
        }
        token = (VolumetricWindowToken) appPair.second;
        return token;
    }
}
