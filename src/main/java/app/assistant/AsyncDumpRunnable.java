/*
 * Carries a file descriptor and dump arguments so that a later run, on whatever thread executes
 * it, writes the dump through OsActionsDumpService.dumpToDescriptor.
 */
package app.assistant;

import android.os.ParcelFileDescriptor;

public final class AsyncDumpRunnable implements Runnable {
    public static final String __redex_internal_original_name = "AsyncOnDemandDumpService$$ExternalSyntheticLambda0";
    public final String[] args;
    public final OsActionsDumpService dumpWriter;
    public final ParcelFileDescriptor descriptor;

    /**
     * The descriptor comes first here but second in the dumpToDescriptor call.
     */
    public AsyncDumpRunnable(ParcelFileDescriptor descriptor, OsActionsDumpService dumpService, String[] strArr) {
        this.dumpWriter = dumpService;
        this.descriptor = descriptor;
        this.args = strArr;
    }

    @Override
    public final void run() {
        this.dumpWriter.dumpToDescriptor(this.descriptor, this.args);
    }
}
