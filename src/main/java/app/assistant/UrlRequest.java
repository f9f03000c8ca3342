package app.assistant;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** A request for the image at a URL; it has to be fetched, so there is no local drawable. */
public final class UrlRequest implements ImageRequest {
    public final String url;

    public UrlRequest(String url) {
        this.url = url;
    }

    @Override
    public Drawable toLocalDrawable(Context context) {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UrlRequest && Preconditions2.equalsNullable(url, ((UrlRequest) other).url);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }
}
