/*
 * Wraps a URL string as an image model that ImageModelContent maps to a UrlRequest. Equality
 * compares urls with null-aware equality and hashCode uses the string's own hash, so equal urls
 * hash alike.
 */
package app.assistant;

public final class UrlModel implements ImageModel {
    public final String url;

    public UrlModel(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        String ownUrl = this.url;
        if ((other instanceof UrlModel)) {
            return Preconditions2.equalsNullable(ownUrl, ((UrlModel) other).url);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.concatStrings("Url(url=", this.url);
    }
}
