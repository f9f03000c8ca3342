package app.assistant;

import java.util.Objects;

/**
 * A web source that an interaction's response cites, shown as a card: primaryText and
 * secondaryText (the page's title and where it is), a thumbnail from imageUrl, and a tap opens
 * url. While loading, the page's details are still being fetched and a spinner takes the
 * thumbnail's place.
 */
public final class Turn {
    public final String title;
    public final String url;
    public final String secondaryText;
    public final String primaryText;
    public final String snippet;
    public final boolean loading;
    public final String imageUrl;

    public Turn(String title, String url, String secondaryText, String primaryText, String snippet, boolean loading) {
        this(title, url, secondaryText, primaryText, snippet, loading, null);
    }

    public Turn(String title, String url, String secondaryText, String primaryText, String snippet, boolean loading, String imageUrl) {
        this.title = title;
        this.url = url;
        this.secondaryText = secondaryText;
        this.primaryText = primaryText;
        this.snippet = snippet;
        this.loading = loading;
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Turn)) {
            return false;
        }
        Turn that = (Turn) other;
        return loading == that.loading && Objects.equals(title, that.title) && Objects.equals(url, that.url)
                && Objects.equals(secondaryText, that.secondaryText) && Objects.equals(primaryText, that.primaryText)
                && Objects.equals(snippet, that.snippet) && Objects.equals(imageUrl, that.imageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, url, secondaryText, primaryText, snippet, loading, imageUrl);
    }

    @Override
    public String toString() {
        return "Turn(title=" + title + ", url=" + url + ", loading=" + loading + ")";
    }
}
