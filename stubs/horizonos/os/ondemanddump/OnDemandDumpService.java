/* Stand-in for the OS's horizonos.os.ondemanddump.OnDemandDumpService (a host framework class); not available from a served package. */
package horizonos.os.ondemanddump;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Phaser;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A service whose dump may be written asynchronously. A dump request hands the service a handshake
 * descriptor; the service writes its dump into it (or into copies made with dup(), possibly on
 * another thread) and closes them. Once every copy is closed, what was written goes to the dump
 * writer.
 */
public abstract class OnDemandDumpService extends Service {
    /** How long a dump may take before the request gives up on it. */
    private static final long DUMP_TIMEOUT_SECONDS = 30;

    public abstract void onDemandDump(ParcelFileDescriptor handshake, PrintWriter writer, String[] args);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    protected void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        File output = null;
        try {
            output = File.createTempFile("ondemanddump", null, getCacheDir());
            // One party for this request, one for each open copy of the handshake.
            Phaser copies = new Phaser(1);
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(output,
                    ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_TRUNCATE);
            try {
                onDemandDump(new Handshake(descriptor, copies, false), writer, args);
                copies.awaitAdvanceInterruptibly(copies.arrive(), DUMP_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            } finally {
                descriptor.close();
            }
            writer.print(new String(Files.readAllBytes(output.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | InterruptedException | TimeoutException e) {
            writer.println("Dump failed: " + e);
        } finally {
            writer.flush();
            if (output != null) {
                output.delete();
            }
        }
    }

    /**
     * The handshake descriptor, or a copy of it made with dup(). The request waits for every copy
     * to be closed; the handshake itself stays open until the request ends.
     */
    private static final class Handshake extends ParcelFileDescriptor {
        private final Phaser copies;
        private final AtomicBoolean counted;

        Handshake(ParcelFileDescriptor descriptor, Phaser copies, boolean counted) {
            super(descriptor);
            this.copies = copies;
            this.counted = new AtomicBoolean(counted);
            if (counted) {
                copies.register();
            }
        }

        @Override
        public ParcelFileDescriptor dup() throws IOException {
            return new Handshake(super.dup(), copies, true);
        }

        @Override
        public void close() throws IOException {
            try {
                super.close();
            } finally {
                if (counted.compareAndSet(true, false)) {
                    copies.arriveAndDeregister();
                }
            }
        }
    }
}
