/*
 * On-demand dump service that writes its dump on a separate thread. onDemandDump duplicates the
 * handshake descriptor and starts an AsyncDumpRunnable with it and this service. dumpToDescriptor
 * writes dumpState's text to a descriptor and then closes it. Subclasses can override dumpState to
 * add lines between the header and footer.
 */
package app.assistant;

import android.os.ParcelFileDescriptor;

import horizonos.os.ondemanddump.OnDemandDumpService;

import java.io.BufferedOutputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

public abstract class OsActionsDumpService extends OnDemandDumpService {

  public void dumpState(PrintWriter writer, String[] args) {
    Preconditions2.checkNotNullAt(writer, 1);
    writer.println("=== OSActionsContext State ===");

    writer.println("=== End of OSActionsContext Dump ===");
  }

  /**
   * The writer argument is not used. The duplicate gives the thread a descriptor of its own. A dup
   * failure is rethrown as an unchecked error. If building or starting the thread throws, the
   * duplicate is closed and the error rethrown.
   */
  public final void onDemandDump(final ParcelFileDescriptor handshake, PrintWriter writer, final String[] args) {
    final ParcelFileDescriptor dup;
    try {
      dup = handshake.dup();
    } catch (IOException e) {
      throw ObjectFactories.runtimeErrorFrom(e);
    }
    try {
      AsyncDumpRunnable runnable = new AsyncDumpRunnable(dup, this, args);
      CommonHelpers.startThread(runnable);
      return;
    } catch (Throwable th) {
      try {
        dup.close();
      } catch (IOException unused) {
      }
      throw th;
    }
  }

  public final void dumpToDescriptor(final ParcelFileDescriptor parcelFileDescriptor, final String[] strArr) {
    try {
      FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
      FileOutputStream fileOutputStream = new FileOutputStream(fileDescriptor);
      BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
      // Closing printWriter flushes the buffered bytes to the descriptor. If dumpState throws, a
      // failure while closing is attached to that error as suppressed. The finally block closes
      // the descriptor on every path and ignores its IOException.
      PrintWriter printWriter = new PrintWriter(bufferedOutputStream);
      try {
        dumpState(printWriter, strArr);
      } catch (Throwable th) {
        try {
          printWriter.close();
        } catch (Throwable th2) {
          th.addSuppressed(th2);
        }
        throw th;
      }
      printWriter.close();
    } finally {
      try {
        parcelFileDescriptor.close();
      } catch (IOException unused) {
      }
    }
  }
}
