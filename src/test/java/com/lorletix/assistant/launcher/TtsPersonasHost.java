package com.lorletix.assistant.launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import app.assistant.TtsPersonasContract;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowContentResolver;

/**
 * A stand-in for the OS's provider of the users' text-to-speech voices, at
 * {@link TtsPersonasContract#AUTHORITY}, which the app only reads (--tts-personas FILE). FILE is a
 * JSON object of rows per user id, {"USER": [{"persona_id": ..., "locale": ..., "selected": 1}]};
 * a query of content://AUTHORITY/1/tts_personas/USER/... gives that user's rows, with a column
 * for each key that a row of the file has (a row without it gives null there).
 */
public final class TtsPersonasHost extends ContentProvider {
    private final JsonObject users;
    /** A column for each key that a row of the file has, in the order first met. */
    private final List<String> columns = new ArrayList<>();

    private TtsPersonasHost(JsonObject users) {
        this.users = users;
        for (Map.Entry<String, JsonElement> user : users.entrySet()) {
            for (JsonElement row : user.getValue().getAsJsonArray()) {
                for (String key : row.getAsJsonObject().keySet()) {
                    if (!columns.contains(key)) {
                        columns.add(key);
                    }
                }
            }
        }
    }

    public static void serve(File file) throws Exception {
        try (FileReader reader = new FileReader(file)) {
            ShadowContentResolver.registerProviderInternal(TtsPersonasContract.AUTHORITY,
                    new TtsPersonasHost(JsonParser.parseReader(reader).getAsJsonObject()));
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
        String user = uri.getPathSegments().get(2);
        if (users.has(user)) {
            for (JsonElement row : users.getAsJsonArray(user)) {
                Object[] values = new Object[columns.size()];
                for (int i = 0; i < values.length; i++) {
                    JsonElement value = row.getAsJsonObject().get(columns.get(i));
                    values[i] = value == null || value.isJsonNull() ? null
                            : value.getAsJsonPrimitive().isNumber() ? (Object) value.getAsLong() : value.getAsString();
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the app only reads the voices");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the app only reads the voices");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the app only reads the voices");
    }
}
