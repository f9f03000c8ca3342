/*
 * Runs one of two jobs chosen by caseId. Case 0 fetches a disk-cache entry: it aborts if the
 * shared AtomicBoolean is set, checks the BufferedDiskCache's index, and on a miss resolves the
 * key to a file under the resolver's lock, decodes it and wraps the bytes in a new DiskCacheEntry;
 * any failure on the miss path yields null. Any other caseId renders a tree from a RenderContext,
 * a RenderInput and a map. The constructor takes its payloads in the order third, second, first.
 */
package app.assistant;

import com.lorletix.assistant.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheLoadTask implements Callable<Object> {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;

    public CacheLoadTask(Object third, Object second, Object first, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        switch (this.caseId) {
            case 0:
                // Checked before any lookup, so a cancelled request throws CancellationException
                // without touching the cache.
                if (((AtomicBoolean) this.first).get()) {
                    throw new CancellationException();
                }
                BufferedDiskCache tagHolder = (BufferedDiskCache) this.second;
                CacheKey cacheKey = (CacheKey) this.third;
                // A hit skips all disk work and goes straight to the interrupt check.
                DiskCacheEntry entry = tagHolder.index.lookup(cacheKey);
                if (entry == null) {
                    try {
                        CachedBytes cachedBytes;
                        try {
                            EntryResolver entryResolver = (EntryResolver) tagHolder.fileCache;
                            // The transaction records the key and any IOException; finish runs in
                            // the finally whether resolution succeeded or not.
                            StorageTransaction begin = StorageTransaction.begin();
                            begin.key = cacheKey;
                            CacheFile resolveCacheFile;
                            try {
                                synchronized (entryResolver.lock) {
                                    ArrayList arrayList;
                                    try {
                                        // Exactly one resource id is built from the key, so the
                                        // loop below tries a single candidate; an encoding failure
                                        // becomes an unchecked error.
                                        arrayList = ObjectFactories.newArrayListSized(1);
                                        arrayList.add(CacheKeyMapper.map(cacheKey));
                                    } catch (UnsupportedEncodingException e) {
                                        throw ObjectFactories.runtimeErrorFrom(e);
                                    }
                                    Object resourceId = null;
                                    resolveCacheFile = null;
                                    // The loop stops at the first id whose file is found, leaving
                                    // resourceId as the matching id or the last one tried.
                                    for (int i = 0; i < arrayList.size(); i++) {
                                        resourceId = arrayList.get(i);
                                        Preconditions2.checkNotNullValue(resourceId);
                                        resolveCacheFile = entryResolver.resolver.findFile(cacheKey, (String) resourceId);
                                        if (resolveCacheFile != null) {
                                            break;
                                        }
                                    }
                                    if (resolveCacheFile != null) {
                                        if (resourceId == null) {
                                            throw CommonUtils.requiredValueMissing();
                                        }
                                        // A matched id is added to pendingKeys while the lock is
                                        // still held.
                                        entryResolver.pendingKeys.add(resourceId);
                                    } else {
                                        // No file matched: drop the last key tried
                                        entryResolver.pendingKeys.remove(resourceId);
                                    }
                                }
                            } catch (IOException e) {
                                // A resolver IOException is stored on the transaction and becomes
                                // a null result instead of propagating.
                                begin.error = e;
                                return null;
                            } finally {
                                begin.finish();
                            }
                            if (resolveCacheFile == null) {
                                return null;
                            }
                            File file = resolveCacheFile.file;
                            InputStream inputStream = new FileInputStream(file);
                            try {
                                // The file length is passed as the expected byte count, and the
                                // stream is closed in the finally even if decoding throws.
                                cachedBytes = tagHolder.pooledByteBufferFactory.decode(inputStream, (int) file.length());
                            } finally {
                                inputStream.close();
                            }
                            Preconditions2.checkNotNullValue(cachedBytes);
                        } catch (IOException e) {
                            // Read failures are logged with the key's description and rethrown to
                            // the outer catch, which returns null.
                            LegacyLogger.logWarningFormatThrowable("Exception reading from cache for %s", e, cacheKey.describe());
                            throw e;
                        }
                        // The local wrapper is closed whether DiskCacheEntry construction succeeds
                        // or throws.
                        Holder2 wrap = Holder2.wrap(cachedBytes);
                        Preconditions2.checkNotNullArgument(wrap);
                        try {
                            entry = new DiskCacheEntry(wrap);
                        } catch (Throwable th) {
                            wrap.close();
                            throw th;
                        }
                        wrap.close();
                    } catch (Exception e) {
                        return null;
                    }
                }
                // Thread.interrupted also clears the flag; an interrupted thread closes the entry
                // it obtained and throws InterruptedException unchecked through rethrowUnchecked.
                if (Thread.interrupted()) {
                    entry.close();
                    throw rethrowUnchecked(new InterruptedException());
                }
                return entry;
            default:
                RenderContext context = (RenderContext) this.first;
                RenderInput renderInput = (RenderInput) this.second;
                Map map = (Map) this.third;
                context.contextValues.get(R.id.bk_context_key_performance_logger);
                // The start counter is incremented before rendering and the finish counter after,
                // so a render that throws leaves the finish count behind the start count.
                RenderStartCounter.COUNT.getAndIncrement();
                ResolvedNode result = TreeRenderer.render(context, renderInput.treeBuilder.build(map), renderInput.snapshot, renderInput.options, ResolvedNode.factory);
                RenderFinishCounter.COUNT.incrementAndGet();
                return result;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception is thrown unchanged; the
        // RuntimeException return type lets callers write throw before the call.
        throw (T) thrown;
    }
}
