package app.assistant;

import com.lorletix.assistant.R;

/** The second search provider a source's title is matched against. */
public final class SecondaryProvider extends LinkProvider {
    public static final SecondaryProvider INSTANCE = new SecondaryProvider();

    private SecondaryProvider() {
        super("Google", R.drawable.image_placeholder);
    }
}
