package app.assistant;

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
public abstract class ComponentAccessProvider extends ComponentAccessProviderA {
    public static final String CAPTURES_DIRECTORY = "captures";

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
}
