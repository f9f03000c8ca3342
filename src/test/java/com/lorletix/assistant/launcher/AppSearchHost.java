package com.lorletix.assistant.launcher;

import android.app.appsearch.AppSearchManager;
import android.app.appsearch.AppSearchResult;
import android.app.appsearch.GenericDocument;
import android.app.appsearch.GlobalSearchSession;
import android.app.appsearch.SearchResult;
import android.app.appsearch.SearchResults;
import android.app.appsearch.SearchSpec;
import android.app.appsearch.aidl.AppSearchAttributionSource;
import android.app.appsearch.aidl.IAppSearchManager;
import android.os.UserHandle;

import com.android.extensions.appfunctions.AppFunctionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

/**
 * The OS's AppSearch index as the launcher plays it, installed as Robolectric shadows
 * (src/test/resources/robolectric.properties): a global search session finds the documents put in
 * {@link #documents} (the installed apps' app-function metadata, see OtherApps), those of the
 * searched schemas, on one page.
 */
@Implements(AppSearchManager.class)
public class AppSearchHost {
    /** The index: every app's documents, in the order they were put. */
    public static final List<GenericDocument> documents = new CopyOnWriteArrayList<>();

    @Implementation
    protected void createGlobalSearchSession(Executor executor, Consumer<AppSearchResult<GlobalSearchSession>> callback) {
        GlobalSearchSession session = Shadow.newInstance(GlobalSearchSession.class,
                new Class<?>[] {IAppSearchManager.class, UserHandle.class, AppSearchAttributionSource.class},
                new Object[] {null, null, null});
        executor.execute(() -> callback.accept(AppSearchResult.newSuccessfulResult(session)));
    }

    /** The installed apps go with the process: their documents, and the answers and calls of their functions. */
    @Resetter
    public static void reset() {
        documents.clear();
        AppFunctionManager.responses.clear();
        AppFunctionManager.requests.clear();
    }

    /** A session over the index. */
    @Implements(GlobalSearchSession.class)
    public static class Session {
        @Implementation
        protected void __constructor__(IAppSearchManager service, UserHandle user, AppSearchAttributionSource source) {
        }

        @Implementation
        protected SearchResults search(String query, SearchSpec spec) {
            SearchResults results = Shadow.newInstance(SearchResults.class, new Class<?>[] {IAppSearchManager.class,
                    AppSearchAttributionSource.class, String.class, String.class, SearchSpec.class, UserHandle.class, boolean.class},
                    new Object[] {null, null, null, query, spec, null, false});
            List<SearchResult> page = new ArrayList<>();
            for (GenericDocument document : documents) {
                if (spec.getFilterSchemas().isEmpty() || spec.getFilterSchemas().contains(document.getSchemaType())) {
                    page.add(new SearchResult.Builder(document.getNamespace(), "apps").setGenericDocument(document).build());
                }
            }
            ((Results) Shadow.extract(results)).page = page;
            return results;
        }

        @Implementation
        protected void close() {
        }
    }

    /** The results of one search: one page, then none. */
    @Implements(SearchResults.class)
    public static class Results {
        private List<SearchResult> page = new ArrayList<>();

        @Implementation
        protected void __constructor__(IAppSearchManager service, AppSearchAttributionSource source, String databaseName,
                String query, SearchSpec spec, UserHandle user, boolean forEnterprise) {
        }

        @Implementation
        protected void getNextPage(Executor executor, Consumer<AppSearchResult<List<SearchResult>>> callback) {
            List<SearchResult> next = page;
            page = new ArrayList<>();
            executor.execute(() -> callback.accept(AppSearchResult.newSuccessfulResult(next)));
        }

        @Implementation
        protected void close() {
        }
    }
}
