/*
 * Holds process-wide single instances of the font cache holder and the asynchronous typeface
 * cache, both created when the class loads.
 */
package app.assistant;

import androidx.compose.ui.text.font.AsyncTypefaceCache;

public abstract class FontCaches {
    public static final FontCacheHolder cacheHolder = new FontCacheHolder();
    public static final AsyncTypefaceCache asyncCache = new AsyncTypefaceCache();
}
