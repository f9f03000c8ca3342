package app.assistant;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The ids of the persisted GraphQL documents, by query name, read from the asset
 * "graphql/persisted_query_ids.json" (a JSON object of name to id). Making one fails with an
 * IOException when the asset is missing, with a JSONException when it is not such an object.
 */
public final class AssetQueryIdProvider implements QueryIdProvider {
    public static final String ASSET = "graphql/persisted_query_ids.json";

    private final Map<String, String> ids = new HashMap<>();

    public AssetQueryIdProvider(Context context) throws IOException, JSONException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(ASSET)) {
            byte[] chunk = new byte[4096];
            for (int read; (read = in.read(chunk)) != -1; ) {
                out.write(chunk, 0, read);
            }
        }
        JSONObject json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        for (Iterator<String> names = json.keys(); names.hasNext(); ) {
            String name = names.next();
            ids.put(name, json.getString(name));
        }
    }

    @Override
    public String getQueryId(String queryName) {
        return ids.get(queryName);
    }
}
