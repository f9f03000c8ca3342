/*
 * Runs a ContentProvider whose final entry points first obtain one lazily built
 * CommandProviderBase and treat it as an AbstractContentProviderDelegate. They then open a trace
 * section, run enforceTrustedCaller and a read or write permission check, and either hand off to
 * the plain ContentProvider behavior or return a fixed value. getCommandProvider builds that
 * object under the provider's monitor and caches it, so every call on one instance shares it. The
 * command provider reaches base-class behavior through the *Super helpers, which call super
 * directly and so never loop back into these final overrides. Where a try block follows the
 * checks, its finally closes the section with Systrace.endSectionIfTracing(512L).
 */
package app.assistant;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import com.facebook.secure.content.base.AbstractContentProviderDelegate;
import com.facebook.systrace.Systrace;
import com.lorletix.assistant.metaai.validation.ValidatedAppActionsCommandProvider$Impl;
import com.lorletix.systemintelligence.appactionsservice.commands.AppActionsCommandProvider;
import com.lorletix.systemintelligence.appactionsservice.commands.AppActionsCommandProvider$Impl;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.concurrent.Semaphore;

public abstract class AppActionsProvider extends ContentProvider {
  /**
   * Set by the first getCommandProvider call on this instance; a later call that finds it true
   * records providerClassName if none is recorded yet.
   */
  public boolean initialized = false;
  /**
   * Static, so shared by every instance: it holds the class name of the first instance to reach
   * getCommandProvider a second time, and nothing here overwrites it once set.
   */
  public static String providerClassName;
  /**
   * Created lazily by getConcurrencyLimiter with Integer.MAX_VALUE permits and used only by the
   * six-argument query.
   */
  public Semaphore concurrencyLimiter = null;
  /**
   * Null until getCommandProvider first runs, then fixed for the instance; onLowMemory and
   * onTrimMemory test it so that memory callbacks never cause it to be built.
   */
  public CommandProviderBase commandProvider;
  /**
   * Written in attachInfo; being volatile, the stored value is visible to threads other than the
   * one that ran attachInfo.
   */
  public volatile ProviderInfo providerInfo;

  /**
   * CommandProviderBase calls this rather than provider.openTypedAssetFile, which would re-enter
   * the final override below and loop back to the command provider; calling super reaches the base
   * ContentProvider version instead. The three helpers below do the same for the memory and
   * configuration callbacks.
   */
  public final AssetFileDescriptor openTypedAssetFileSuper(
      Uri uri, String mimeType, Bundle opts) throws FileNotFoundException {
    return super.openTypedAssetFile(uri, mimeType, opts);
  }

  public final void onLowMemorySuper() {
    super.onLowMemory();
  }

  public final void onTrimMemorySuper(int i) {
    super.onTrimMemory(i);
  }

  public final void onConfigurationChangedSuper(Configuration configuration) {
    super.onConfigurationChanged(configuration);
  }

  @Override
  public final void attachInfo(Context context, ProviderInfo info) {
    // Keep the provider info before the base class attaches.
    providerInfo = info;
    super.attachInfo(context, info);
  }

  /**
   * The base ContentProvider.bulkInsert calls insert once per element and returns the array
   * length, so each element also passes through insert's own trace and write check; for three
   * values the write check runs four times and the result is 3.
   */
  @Override
  public final int bulkInsert(Uri uri, ContentValues[] values) {
    getCallingPackageSafe();
    AbstractContentProviderDelegate delegate =
        (AbstractContentProviderDelegate) getCommandProvider(this);
    // beginTraceSection and enforceTrustedCaller run before the try, so if either throws, the Systrace.endSectionIfTracing call in finally is
    // never reached.
    AbstractContentProviderDelegate.beginTraceSection(delegate, "bulkInsert");
    AbstractContentProviderDelegate.enforceTrustedCaller(delegate, "bulkInsert");
    try {
      // Data-changing calls (bulkInsert, applyBatch, insert, update, delete, call) use enforceWritePermission, the
      // same call as the write branch of openFile. Reads use enforceReadPermission.
      AbstractContentProviderDelegate.enforceWritePermission(delegate);
      return ((CommandProviderBase) delegate).provider.bulkInsertSuper(uri, values);
    } finally {
      Systrace.endSectionIfTracing(512L);
    }
  }

  /**
   * Unlike bulkInsert, this does not call getCallingPackageSafe; once the read check passes the
   * method returns null, and a failing check throws before that return.
   */
  @Override
  public final String[] getStreamTypes(Uri uri, String mimeTypeFilter) {
    AbstractContentProviderDelegate delegate =
        (AbstractContentProviderDelegate) getCommandProvider(this);
    AbstractContentProviderDelegate.beginTraceSection(delegate, "getStreamTypes");
    AbstractContentProviderDelegate.enforceTrustedCaller(delegate, "getStreamTypes");
    try {
      AbstractContentProviderDelegate.enforceReadPermission(delegate);
    } finally {
      Systrace.endSectionIfTracing(512L);
    }
    return null;
  }

  @Override
  public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    getCallingPackageSafe();
    AbstractContentProviderDelegate delegate =
        (AbstractContentProviderDelegate) getCommandProvider(this);
    AbstractContentProviderDelegate.beginTraceSection(delegate, "openFile");
    AbstractContentProviderDelegate.enforceTrustedCaller(delegate, "openFile");
    // For example "rw" and "wt" need write permission while "r" needs only read; a null mode
    // throws NullPointerException inside this try, so the trace section is still closed.
    try {
      // Modes containing "w" take the write path.
      if (mode.contains("w")) {
        AbstractContentProviderDelegate.enforceWritePermission(delegate);
      } else {
        AbstractContentProviderDelegate.enforceReadPermission(delegate);
      }
      return ((CommandProviderBase) delegate).provider.openFileSuper(uri, mode);
    } finally {
      Systrace.endSectionIfTracing(512L);
    }
  }

  /**
   * The base openAssetFile gets its descriptor by calling openFile, which is the final override
   * above, so the trace and permission checks run a second time on that path.
   */
  @Override
  public final AssetFileDescriptor openAssetFile(Uri uri, String mode)
      throws FileNotFoundException {
    getCallingPackageSafe();
    AbstractContentProviderDelegate delegate =
        (AbstractContentProviderDelegate) getCommandProvider(this);
    AbstractContentProviderDelegate.beginTraceSection(delegate, "openAssetFile");
    AbstractContentProviderDelegate.enforceTrustedCaller(delegate, "openAssetFile");
    try {
      // Modes containing "w" take the write path.
      if (mode.contains("w")) {
        AbstractContentProviderDelegate.enforceWritePermission(delegate);
      } else {
        AbstractContentProviderDelegate.enforceReadPermission(delegate);
      }
      return ((CommandProviderBase) delegate).provider.openAssetFileSuper(uri, mode);
    } finally {
      Systrace.endSectionIfTracing(512L);
    }
  }

  @Override
  public final AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeType, Bundle opts)
      throws FileNotFoundException {
    // Whatever checks apply here come from the command provider's openTypedAssetFile; in
    // CommandProviderBase that goes straight to openTypedAssetFileSuper.
    getCallingPackageSafe();
    // Unlike the other file calls, this skips beginTraceSection, enforceTrustedCaller and tracing and hands straight to the
    // command provider.
    return getCommandProvider(this).openTypedAssetFile(uri, mimeType, opts);
  }

  /**
   * The base applyBatch applies each operation against this provider, so every insert, update or
   * delete in the batch runs its own trace section and write check besides the one here. results
   * is assigned only inside the try, so the return after it is reached only when nothing was
   * thrown.
   */
  @Override
  public final ContentProviderResult[] applyBatch(
      ArrayList<ContentProviderOperation> operations)
      throws OperationApplicationException {
    getCallingPackageSafe();
    AbstractContentProviderDelegate delegate =
        (AbstractContentProviderDelegate) getCommandProvider(this);
    AbstractContentProviderDelegate.beginTraceSection(delegate, "applyBatch");
    AbstractContentProviderDelegate.enforceTrustedCaller(delegate, "applyBatch");
    ContentProviderResult[] results;
    try {
      AbstractContentProviderDelegate.enforceWritePermission(delegate);
      results = ((CommandProviderBase) delegate).provider.applyBatchSuper(operations);
    } finally {
      Systrace.endSectionIfTracing(512L);
    }
    return results;
  }

  @Override
  public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder, CancellationSignal signal) {
    // The permit is taken before the try so that the finally releases only a permit that was
    // actually acquired; moving tryAcquire inside the try would let a failed attempt release one
    // it never held. With Integer.MAX_VALUE permits, the attempt fails only when that many queries
    // are in flight at once.
    if (!getConcurrencyLimiter().tryAcquire()) {
      getCommandProvider(this);
      throw ArrayLists.illegalStateWith(
          "Concurrency limiting requires a non-null implementation of emptyResultCursor()");
    }
    try {
      getCallingPackageSafe();
      // When query is the first call on a fresh instance, getConcurrencyLimiter has already called
      // getCommandProvider once, so this second call is the one that records providerClassName.
      AbstractContentProviderDelegate delegate = getDelegate(this, uri);
      AbstractContentProviderDelegate.beginTraceSection(delegate, "query");
      AbstractContentProviderDelegate.enforceTrustedCaller(delegate, "query");
      try {
        AbstractContentProviderDelegate.enforceReadPermission(delegate);
      } finally {
        Systrace.endSectionIfTracing(512L);
      }
    } finally {
      getConcurrencyLimiter().release();
    }
    // The permit has been released by the time this null is returned.
    return null;
  }

  /**
   * Same checks as the six-argument query but without the concurrency limiter; the uri handed to
   * getDelegate does not change which delegate comes back.
   */
  @Override
  public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    getCallingPackageSafe();
    AbstractContentProviderDelegate delegate = getDelegate(this, uri);
    AbstractContentProviderDelegate.beginTraceSection(delegate, "query");
    AbstractContentProviderDelegate.enforceTrustedCaller(delegate, "query");
    try {
      AbstractContentProviderDelegate.enforceReadPermission(delegate);
    } finally {
      Systrace.endSectionIfTracing(512L);
    }
    return null;
  }

  /**
   * Returns null after the write check; bulkInsert and applyBatch reach this method once for each
   * row they insert.
   */
  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    getCallingPackageSafe();
    AbstractContentProviderDelegate delegate = getDelegate(this, uri);
    AbstractContentProviderDelegate.beginTraceSection(delegate, "insert");
    AbstractContentProviderDelegate.enforceTrustedCaller(delegate, "insert");
    try {
      AbstractContentProviderDelegate.enforceWritePermission(delegate);
    } finally {
      Systrace.endSectionIfTracing(512L);
    }
    return null;
  }

  /**
   * update and delete both return 0 after the write check; update and delete operations inside
   * applyBatch land here as well.
   */
  @Override
  public final int update(Uri uri, ContentValues values, String selection,
      String[] selectionArgs) {
    getCallingPackageSafe();
    AbstractContentProviderDelegate delegate =
        (AbstractContentProviderDelegate) getCommandProvider(this);
    AbstractContentProviderDelegate.beginTraceSection(delegate, "update");
    AbstractContentProviderDelegate.enforceTrustedCaller(delegate, "update");
    try {
      AbstractContentProviderDelegate.enforceWritePermission(delegate);
    } finally {
      Systrace.endSectionIfTracing(512L);
    }
    return 0;
  }

  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    getCallingPackageSafe();
    AbstractContentProviderDelegate delegate =
        (AbstractContentProviderDelegate) getCommandProvider(this);
    AbstractContentProviderDelegate.beginTraceSection(delegate, "delete");
    AbstractContentProviderDelegate.enforceTrustedCaller(delegate, "delete");
    try {
      AbstractContentProviderDelegate.enforceWritePermission(delegate);
    } finally {
      Systrace.endSectionIfTracing(512L);
    }
    return 0;
  }

  /**
   * Like getStreamTypes, this skips getCallingPackageSafe and returns null once the read check
   * passes.
   */
  @Override
  public final String getType(Uri uri) {
    AbstractContentProviderDelegate delegate = getDelegate(this, uri);
    AbstractContentProviderDelegate.beginTraceSection(delegate, "getType");
    AbstractContentProviderDelegate.enforceTrustedCaller(delegate, "getType");
    try {
      AbstractContentProviderDelegate.enforceReadPermission(delegate);
    } finally {
      Systrace.endSectionIfTracing(512L);
    }
    return null;
  }

  /**
   * method, arg and extras do not shape the reply: after the write check the Bundle always carries
   * "result" set to "error", and only the error_message text depends on the delegate's type.
   */
  @Override
  public final Bundle call(String method, String arg, Bundle extras) {
    getCallingPackageSafe();
    AbstractContentProviderDelegate delegate = getDelegate(this, method);
    AbstractContentProviderDelegate.beginTraceSection(delegate, "call");
    AbstractContentProviderDelegate.enforceTrustedCaller(delegate, "call");
    Bundle result;
    try {
      AbstractContentProviderDelegate.enforceWritePermission(delegate);
      // A provider that implements AppActionsCommandProvider gets an
      // AppActionsCommandProvider$Impl from getCommandProvider and so receives the first message;
      // every other subclass gets the validated wording.
      boolean isCommandProvider = delegate instanceof AppActionsCommandProvider$Impl;
      result = new Bundle();
      result.putString("result", "error");
      result.putString("error_message",
          isCommandProvider
              ? "Debug commands not available in this build. Use a dev mode build to enable."
              : "Validated debug commands not available in this build. Use a dev mode build to enable.");
    } finally {
      Systrace.endSectionIfTracing(512L);
    }
    return result;
  }

  @Override
  public final boolean isTemporary() {
    AbstractContentProviderDelegate delegate =
        (AbstractContentProviderDelegate) getCommandProvider(this);
    // isTemporary runs beginTraceSection only, without enforceTrustedCaller.
    AbstractContentProviderDelegate.beginTraceSection(delegate, "isTemporary");
    try {
      AbstractContentProviderDelegate.enforceReadPermission(delegate);
      return ((CommandProviderBase) delegate).provider.isTemporarySuper();
    } finally {
      Systrace.endSectionIfTracing(512L);
    }
  }

  /**
   * Checking the field first means a memory callback that arrives before any request does not
   * build the command provider; onConfigurationChanged below has no such check and builds it on
   * demand.
   */
  @Override
  public final void onLowMemory() {
    if (commandProvider != null) {
      getCommandProvider(this).onLowMemory();
    }
  }

  @Override
  public final void onTrimMemory(int i) {
    if (commandProvider != null) {
      getCommandProvider(this).onTrimMemory(i);
    }
  }

  @Override
  public final void onConfigurationChanged(Configuration configuration) {
    getCommandProvider(this).onConfigurationChanged(configuration);
  }

  /**
   * Only opens and immediately closes a trace section; no caller or permission check runs here.
   */
  @Override
  public final void shutdown() {
    AbstractContentProviderDelegate.beginTraceSection(
        (AbstractContentProviderDelegate) getCommandProvider(this), "shutdown");
    Systrace.endSectionIfTracing(512L);
  }

  /**
   * Nothing is built here; the command provider is created on the first entry-point call that goes
   * through getCommandProvider.
   */
  @Override
  public final boolean onCreate() {
    return true;
  }

  /**
   * Returns the same object for every call on one instance. Example: on a fresh instance the first
   * call sets initialized and builds the command provider; the second call finds initialized true
   * and, if no instance has recorded one yet, stores this class's name in providerClassName.
   */
  public static CommandProviderBase getCommandProvider(AppActionsProvider provider) {
    CommandProviderBase commandProviderBase;
    synchronized (provider) {
      // The class name is recorded once the provider is accessed a second time.
      if (provider.initialized && providerClassName == null) {
        providerClassName = provider.getClass().getName();
      } else {
        provider.initialized = true;
      }

      commandProviderBase = provider.commandProvider;
      if (commandProviderBase == null) {
        // Runs before either Impl is constructed; the CommandProviderBase constructor calls it
        // again.
        TraceSetup.ensureInitialized();

        // The choice depends only on this provider's type and is cached, so it stays fixed for the
        // instance. Callers cast the result to AbstractContentProviderDelegate, so both Impl
        // classes have to be such delegates or those casts throw ClassCastException.
        if (provider instanceof AppActionsCommandProvider) {
          commandProviderBase = new AppActionsCommandProvider$Impl(provider);
        } else {
          commandProviderBase = new ValidatedAppActionsCommandProvider$Impl(provider);
        }

        provider.commandProvider = commandProviderBase;
      }
    }

    return commandProviderBase;
  }

  /**
   * The second argument is not used; query, insert and getType pass a Uri and call passes a method
   * name, and all receive the same cached command provider.
   */
  public static AbstractContentProviderDelegate getDelegate(
      AppActionsProvider provider, Object ignored) {
    return (AbstractContentProviderDelegate) getCommandProvider(provider);
  }

  /**
   * Reads the field once, then re-reads it inside the monitor so that two threads racing here
   * create only one Semaphore; the command provider is built before the semaphore.
   */
  private Semaphore getConcurrencyLimiter() {
    Semaphore concurrencyLimiter = this.concurrencyLimiter;
    if (concurrencyLimiter == null) {
      synchronized (this) {
        concurrencyLimiter = this.concurrencyLimiter;
        if (concurrencyLimiter == null) {
          getCommandProvider(this);
          concurrencyLimiter = new Semaphore(Integer.MAX_VALUE);
          this.concurrencyLimiter = concurrencyLimiter;
        }
      }
    }
    return concurrencyLimiter;
  }

  /**
   * Both results are dropped: a SecurityException from getCallingPackage is swallowed, while any
   * other exception propagates out of the entry point before its trace section opens.
   */
  private void getCallingPackageSafe() {
    getContext();
    try {
      getCallingPackage();
    } catch (SecurityException e) {
      // The calling package is not always available.
    }
  }

  /**
   * Private, because only this class calls them, through the command provider's provider field;
   * each goes to super so that the final overrides are not re-entered.
   */
  private ContentProviderResult[] applyBatchSuper(ArrayList<ContentProviderOperation> operations)
      throws OperationApplicationException {
    return super.applyBatch(operations);
  }

  private int bulkInsertSuper(Uri uri, ContentValues[] values) {
    return super.bulkInsert(uri, values);
  }

  private boolean isTemporarySuper() {
    return super.isTemporary();
  }

  private AssetFileDescriptor openAssetFileSuper(Uri uri, String mode)
      throws FileNotFoundException {
    return super.openAssetFile(uri, mode);
  }

  private ParcelFileDescriptor openFileSuper(Uri uri, String mode) throws FileNotFoundException {
    return super.openFile(uri, mode);
  }
}
