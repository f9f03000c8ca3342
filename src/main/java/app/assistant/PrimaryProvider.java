package app.assistant;

import com.lorletix.assistant.R;

/** The first search provider a source's title is matched against. */
public final class PrimaryProvider extends LinkProvider {
    public static final PrimaryProvider INSTANCE = new PrimaryProvider();

    private PrimaryProvider() {
        super("Bing", R.drawable.image_placeholder);
    }
}
