package app.assistant;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Read-only access to the captures (images) the assistant keeps for its interactions, as the
 * activity log shows them: content://AUTHORITY/CAPTURE_ID opens the file captures/CAPTURE_ID in the
 * app's files directory. Nothing else is served.
 */
public abstract class ComponentAccessProvider extends ContentProvider {
    public static final String CAPTURES_DIRECTORY = "captures";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!"r".equals(mode)) {
            throw new FileNotFoundException("Captures are read-only: " + uri + " (" + mode + ")");
        }
        List<String> segments = uri.getPathSegments();
        String captureId = segments.size() == 1 ? segments.get(0) : null;
        if (captureId == null || captureId.equals(".") || captureId.equals("..")) {
            throw new FileNotFoundException("Not a capture: " + uri);
        }
        File capture = new File(new File(getContext().getFilesDir(), CAPTURES_DIRECTORY), captureId);
        if (!capture.isFile()) {
            throw new FileNotFoundException("No capture " + captureId);
        }
        return ParcelFileDescriptor.open(capture, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
