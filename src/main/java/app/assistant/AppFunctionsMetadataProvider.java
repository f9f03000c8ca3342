/*
 * Reads app function descriptions from the platform AppSearch index and returns those whose
 * package passes a fixed prefix check. getAllAppFunctions checks that AppSearch is supported, gets
 * the system service, and hands it to queryAppFunctionsViaAppSearch. That method opens a global
 * search session, pages through every document of the function-metadata schema, and turns each one
 * into an AppFunctionMetadata with parseGenericDocument. The AppSearch callbacks run on this
 * instance's single-thread executor while the calling thread waits on a CountDownLatch, so a full
 * query can block for many seconds. Each layer catches its own exceptions, so callers get partial
 * or empty lists rather than errors.
 */
package app.assistant;

import android.app.appsearch.AppSearchManager;
import android.app.appsearch.GenericDocument;
import android.app.appsearch.GlobalSearchSession;
import android.app.appsearch.SearchResult;
import android.app.appsearch.SearchResults;
import android.app.appsearch.SearchSpec;
import android.content.Context;
import android.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Ref;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.ArrayIteratorKt;

/**
 * Fetches app function metadata from AppSearch and keeps only functions whose package starts with
 * "com.lorletix.". Every failure path ends in an empty list or a partial list rather than an
 * exception.
 */
public final class AppFunctionsMetadataProvider {
    private static final String TAG = "AppFunctionsMetadataProvider";

    public static final Object LOCK = Factories.newObject();
    public static volatile boolean sAppSearchChecked = false;
    public static volatile boolean sAppSearchAvailable = false;

    public final Context context;
    /**
     * Runs every AppSearch callback for this instance on one thread. A caller must not invoke the
     * blocking query methods from this executor's own thread: the latch wait would then hold the
     * only thread the callback needs, and every wait would end in its 10 s timeout.
     */
    public final ExecutorService executor;

    /**
     * Rejects a null context up front, because getAppSearchManager reads provider.context with no
     * check of its own.
     */
    public AppFunctionsMetadataProvider(Context context) {
        RuntimeChecks.requireNonNullAt(context, 0);
        this.context = context;
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Static, with the provider passed in explicitly, so it reads only that instance's context.
     * Any failure is logged and turned into a null return. The caller treats null as "service not
     * available".
     */
    public static final AppSearchManager getAppSearchManager(AppFunctionsMetadataProvider provider) {
        Log.d(TAG, "getAppSearchManager() - attempting to get system service");
        AppSearchManager appSearchManager = null;
        try {
            // Context.getSystemService(Class) returns null when the service does not exist on the
            // device. That is the path logged as a warning below.
            appSearchManager = (AppSearchManager) provider.context.getSystemService(AppSearchManager.class);
            if (appSearchManager != null) {
                StringUtils.logWithPrefix(appSearchManager, "AppSearchManager obtained: ", TAG, Factories.newStringBuilder());
            } else {
                Log.w(TAG, "AppSearchManager is null - service not available");
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to get AppSearchManager", e);
        }
        return appSearchManager;
    }

    /**
     * Blocks the caller for up to 10 s for session creation plus up to 10 s per result page.
     * Returns CollectionsKt.emptyList() when AppSearch is unavailable, the manager is null, permission is
     * denied or any error occurs, so an empty result does not distinguish failure from "no
     * functions".
     */
    public List<AppFunctionMetadata> getAllAppFunctions() {
        Log.d(TAG, "========================================");
        Log.d(TAG, "getAllAppFunctions() called");
        Log.d(TAG, "========================================");

        // Check if AppSearch API is available
        if (!AppSearchSupport.isAvailable()) {
            Log.w(TAG, "AppSearch API not available on this device - returning empty list");
            return CollectionsKt.emptyList();
        }

        try {
            AppSearchManager appSearchManager = getAppSearchManager(this);

            if (appSearchManager != null) {
                StringUtils.logWithPrefix(appSearchManager, "AppSearchManager obtained successfully: ", TAG, Factories.newStringBuilder());
                List<AppFunctionMetadata> functions = queryAppFunctionsViaAppSearch(appSearchManager);
                // The count is taken before filtering, so comparing it with the later "after"
                // count shows how many functions the prefix check removed.
                LogHelpers.logCount("Found ", " AppFunctions (before package filter)", functions.size(), TAG);

                // Keep only functions from packages starting with "com.lorletix."
                List<AppFunctionMetadata> filteredFunctions = Factories.newArrayList();
                // A LinkedHashMap keeps dropped packages in the order they were first seen, so the
                // warnings below follow search-result order.
                Map<String, List<String>> droppedFunctionsByPackage = Factories.newLinkedHashMap();
                for (AppFunctionMetadata func : functions) {
                    String packageName = func.packageName;
                    // parseGenericDocument returns null for documents without a packageName, so
                    // every parsed entry should reach here with a non-null package.
                    RuntimeChecks.requireNonNullAt(packageName, 0);
                    // Only the package name is compared; function ids play no part in the
                    // decision. For example, a package "org.sample.app" fails the check and its
                    // ids are grouped under that key.
                    if (RuntimeChecks.startsWith("com.lorletix.", packageName)) {
                        filteredFunctions.add(func);
                    } else {
                        // Groups dropped function ids per package. Repeated ids are kept, so one
                        // package can report the same id twice.
                        List<String> droppedFunctions = droppedFunctionsByPackage.get(packageName);
                        if (droppedFunctions == null) {
                            droppedFunctions = Factories.newArrayList();
                            droppedFunctionsByPackage.put(packageName, droppedFunctions);
                        }
                        droppedFunctions.add(func.functionId);
                    }
                }
                // Log dropped packages
                Iterator<Map.Entry<String, List<String>>> iterator = StringUtil.entryIterator(droppedFunctionsByPackage);
                // Emits one warning per dropped package, listing all of its ids, instead of one
                // line per function.
                while (iterator.hasNext()) {
                    Map.Entry<String, List<String>> entry = IteratorOps.nextEntry(iterator);
                    final String packageName = CommonHelpers.entryKey(entry);
                    final List<String> droppedFunctions = entry.getValue();
                    Log.w(TAG, CommonUtils.appendAndBuild(droppedFunctions, " (does not match com.lorletix.*): ", Factories.newStringBuilder()
                        .append("Dropping ").append(droppedFunctions.size()).append(" AppFunction(s) from package ").append(packageName)));
                }

                LogHelpers.logCount("Returning ", " AppFunctions (after package filter)", filteredFunctions.size(), TAG);
                return filteredFunctions;
            } else {
                Log.w(TAG, "AppSearchManager not available on this device");
                return CollectionsKt.emptyList();
            }
        } catch (SecurityException e) {
            Log.w(TAG, "SecurityException getting AppFunctions - permission may not be granted. Returning empty list.", e);
            return CollectionsKt.emptyList();
        } catch (Exception e) {
            Log.e(TAG, "Error getting AppFunctions", e);
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Returns whatever was parsed before a timeout or error, so the list may be partial. Returns
     * CollectionsKt.emptyList() only when no session could be created.
     */
    private List<AppFunctionMetadata> queryAppFunctionsViaAppSearch(AppSearchManager appSearchManager) throws InterruptedException {
        // Holds results from every page. It is returned as-is after a timeout or exception, so
        // callers may get only the pages read before the failure.
        List<AppFunctionMetadata> functions = Factories.newArrayList();

        Log.d(TAG, "queryAppFunctionsViaAppSearch() - creating GlobalSearchSession");

        // Create a GlobalSearchSession
        GlobalSearchSession searchSession = createGlobalSearchSession(appSearchManager);
        // A null session means either the 10 s wait expired or the callback stored no session. In
        // both cases there is nothing to close.
        if (searchSession == null) {
            Log.e(TAG, "Failed to create GlobalSearchSession");
            return CollectionsKt.emptyList();
        }

        try {
            // Search for app function static metadata
            // Use a blank query term to match all documents, filtered by schema type
            SearchSpec searchSpec = new SearchSpec.Builder()
                    .setTermMatch(SearchSpec.TERM_MATCH_PREFIX)
                    .addFilterSchemas("AppFunctionStaticMetadata")
                    .setResultCountPerPage(100)
                    .build();
            RuntimeChecks.requireNonNull(searchSpec);

            Log.d(TAG, "Searching for schema: AppFunctionStaticMetadata");

            // Use blank query term to match all documents in the schema
            SearchResults searchResults = searchSession.search("", searchSpec);
            RuntimeChecks.requireNonNull(searchResults);
            try {

            // Process results by getting next pages asynchronously
            // Wait for all pages to be processed before closing the session
            boolean hasMore = true;
            while (hasMore) {
                // Each page gets a fresh latch and fresh holders, so a late callback for a page
                // that already timed out cannot write into the holders of the next request.
                final CountDownLatch pageLatch = new CountDownLatch(1);
                final Ref.ObjectRef pageResults = new Ref.ObjectRef();
                // Pre-set to an empty list, so a holder the callback never fills reads as "no more
                // results" and stops the loop instead of causing a null dereference.
                pageResults.element = CollectionsKt.emptyList();
                final Ref.ObjectRef pageError = new Ref.ObjectRef();

                // Mode 1: the callback stores the next page of results
                searchResults.getNextPage(executor, new LatchedResultCallback(pageLatch, pageResults, pageError, 1));

                // Blocks the calling thread for up to 10 s per page. If the thread is interrupted,
                // the InterruptedException is caught by the outer handler, and the pages already
                // parsed are still returned.
                boolean pageReceived = pageLatch.await(10000L, TimeUnit.MILLISECONDS);

                // A timeout ends paging rather than retrying, so a slow index yields a truncated
                // list instead of an error.
                if (!pageReceived) {
                    Log.e(TAG, "Timeout waiting for next page");
                    hasMore = false;
                } else {
                    List<SearchResult> page = (List<SearchResult>) pageResults.element;

                    // AppSearch signals the end of results with an empty page, which is the only
                    // normal way this loop stops.
                    if (page.isEmpty()) {
                        hasMore = false;
                    } else {
                        LogHelpers.logCount("Retrieved page with ", " results", page.size(), TAG);

                        // Process the page of results
                        for (SearchResult searchResult : page) {
                            // Errors are caught per result, so one malformed document is logged
                            // and skipped without losing the rest of its page.
                            try {
                                GenericDocument document = searchResult.getGenericDocument();
                                RuntimeChecks.requireNonNull(document);

                                AppFunctionMetadata functionMetadata = parseGenericDocument(document);
                                // Null means a required field was missing or parsing failed. Such
                                // documents are left out silently apart from the log.
                                if (functionMetadata != null) {
                                    functions.add(functionMetadata);
                                    LogHelpers.logPair("Parsed function: ", functionMetadata.functionId, TAG);
                                }
                            } catch (Exception e) {
                                Log.e(TAG, "Error parsing search result", e);
                            }
                        }
                    }
                }
            }

            } finally {
                // Close search results
                searchResults.close();
            }

        } catch (Exception e) {
            // Any exception while building the spec, searching or paging lands here. The nested
            // finally has already closed searchResults, and functions still holds what was parsed.
            Log.e(TAG, "Error querying AppSearch", e);
        } finally {
            // Close the session
            searchSession.close();
        }
        // Runs on every path that got a session, so the logged count equals the size of the list
        // actually returned.
        LogHelpers.logCount("queryAppFunctionsViaAppSearch() returning ", " functions", functions.size(), TAG);

        return functions;
    }

    /**
     * Turns the callback-based session API into a blocking call. It returns null on timeout, and
     * otherwise returns whatever object the callback placed in sessionRef. errorRef is filled by
     * the callback but is not read here.
     */
    private GlobalSearchSession createGlobalSearchSession(AppSearchManager appSearchManager) throws InterruptedException {
        Log.d(TAG, "createGlobalSearchSession()");

        final CountDownLatch latch = new CountDownLatch(1);
        final Ref.ObjectRef sessionRef = new Ref.ObjectRef();
        final Ref.ObjectRef errorRef = new Ref.ObjectRef();

        // Mode 0: the callback stores the created session
        appSearchManager.createGlobalSearchSession(executor, new LatchedResultCallback(latch, sessionRef, errorRef, 0));

        // await returns false when the 10 s timeout elapses before the callback counts the latch
        // down.
        boolean reached = latch.await(10000L, TimeUnit.MILLISECONDS);
        if (!reached) {
            Log.e(TAG, "Timeout waiting for GlobalSearchSession");
            return null;
        }
        // This cast can yield null if the latch was released without a session being stored. The
        // caller checks for that.
        return (GlobalSearchSession) sessionRef.element;
    }

    /**
     * Maps one search document to AppFunctionMetadata. It returns null when functionId or
     * packageName is absent, or when anything outside the inner try blocks throws. Failures in
     * parameters or the response only reduce what those parts contain.
     */
    private AppFunctionMetadata parseGenericDocument(GenericDocument document) {
        LogHelpers.logPair("parseGenericDocument() - schema: ", document.getSchemaType(), TAG);
        try {
            // Log all properties for debugging
            Set<String> propertyNames = document.getPropertyNames();
            RuntimeChecks.requireNonNull(propertyNames);
            StringUtils.logWithPrefix(propertyNames, "Available properties: ", TAG, Factories.newStringBuilder());

            // GenericDocument.getPropertyString returns the first value, or null when the property
            // is unset. That makes the null checks below the presence test for these two required
            // fields.
            String functionId = document.getPropertyString("functionId");
            if (functionId == null) {
                Log.w(TAG, "Document missing functionId, skipping");
                return null;
            }

            String packageName = document.getPropertyString("packageName");
            if (packageName == null) {
                Log.w(TAG, "Document missing packageName, skipping");
                return null;
            }

            String description = document.getPropertyString("description");
            // getPropertyBoolean returns false when the property is unset, so a document without
            // enabledByDefault reads as disabled by default.
            boolean enabledByDefault = document.getPropertyBoolean("enabledByDefault");
            String schemaCategory = document.getPropertyString("schemaCategory");

            LogHelpers.logPair("  functionId: ", functionId, TAG);
            LogHelpers.logPair("  packageName: ", packageName, TAG);
            LogHelpers.logPair("  description: ", description, TAG);
            LogHelpers.logBoolean("  enabledByDefault: ", enabledByDefault, TAG);
            LogHelpers.logPair("  schemaCategory: ", schemaCategory, TAG);

            List<ParameterMetadata> functionParameters = Factories.newArrayList();

            try {
                // Parse parameters
                GenericDocument[] parametersArray = document.getPropertyDocumentArray("parameters");
                int size = 0;

                // size is assigned inside the condition and used only for the log line. Both a
                // null array and a zero-length array take the "No parameters found" branch.
                if (parametersArray != null && (size = parametersArray.length) != 0) {
                    LogHelpers.logCount("Parsing ", " parameters", size, TAG);
                    Iterator parameterIterator = ArrayIteratorKt.iterator(parametersArray);
                    while (parameterIterator.hasNext()) {
                        GenericDocument paramDoc = (GenericDocument) parameterIterator.next();
                        RuntimeChecks.requireNonNullDocument(paramDoc);
                        ParameterMetadata parameter;
                        try {
                            String paramName = paramDoc.getPropertyString("name");
                            // A parameter without a name is skipped with continue, so the
                            // remaining parameters of the same function are still parsed.
                            if (paramName == null) {
                                Log.w(TAG, "Parameter missing name, skipping");
                                continue;
                            }

                            String paramDescription = paramDoc.getPropertyString("description");
                            boolean isRequired = paramDoc.getPropertyBoolean("isRequired");

                            LogHelpers.logPair("    param name: ", paramName, TAG);
                            LogHelpers.logPair("    param description: ", paramDescription, TAG);
                            LogHelpers.logBoolean("    param isRequired: ", isRequired, TAG);

                            // Parse dataTypeMetadata if available
                            DataTypeMetadata dataTypeMetadata = null;
                            try {
                                GenericDocument dataTypeMetadataDoc = paramDoc.getPropertyDocument("dataTypeMetadata");
                                if (dataTypeMetadataDoc != null) {
                                    // getPropertyLong returns 0 when unset, so a missing type
                                    // becomes 0 rather than taking the default below. The cast to
                                    // int drops the high bits of any value outside int range.
                                    int type = (int) dataTypeMetadataDoc.getPropertyLong("type");
                                    boolean isNullable = dataTypeMetadataDoc.getPropertyBoolean("isNullable");
                                    String dataTypeReference = dataTypeMetadataDoc.getPropertyString("dataTypeReference");

                                    String typeName = DataTypes.nameOf(type);
                                    Log.d(TAG, "      type: " + type + " (" + typeName + ")");
                                    LogHelpers.logBoolean("      isNullable: ", isNullable, TAG);
                                    LogHelpers.logPair("      dataTypeReference: ", dataTypeReference, TAG);

                                    dataTypeMetadata = new DataTypeMetadata(dataTypeReference, type, isNullable);
                                }
                            } catch (Exception e) {
                                Log.e(TAG, "Error parsing dataTypeMetadata", e);
                            }
                            // This fallback is reached when there is no dataTypeMetadata document
                            // and also when parsing it threw. Either way the parameter is still
                            // kept.
                            if (dataTypeMetadata == null) {
                                // Default to STRING if not specified
                                Log.d(TAG, "      Using default STRING type");
                                dataTypeMetadata = new DataTypeMetadata(null, 8, false);
                            }

                            // Argument order is data type, name, description, required flag. This
                            // differs from the order in which the fields were read.
                            parameter = new ParameterMetadata(dataTypeMetadata, paramName, paramDescription, isRequired);
                        } catch (Exception e) {
                            Log.e(TAG, "Error parsing parameter", e);
                            continue;
                        }
                        // This line is reached only when no exception or missing name occurred, so
                        // functionParameters never receives a partially built parameter.
                        functionParameters.add(parameter);
                    }
                } else {
                    Log.d(TAG, "No parameters found");
                    // Parameters with no entries use the shared CollectionsKt.emptyList() list rather
                    // than the fresh list created above.
                    functionParameters = CollectionsKt.emptyList();
                }
            } catch (Exception e) {
                // If an exception escapes mid-loop, functionParameters keeps the parameters added
                // so far and the function is still returned.
                Log.e(TAG, "Error parsing parameters", e);
            }

            LogHelpers.logInt(functionParameters.size(), "  parameters count: ", TAG);

            // Stays null when there is no response array or when parsing it fails.
            // AppFunctionMetadata is then built with a null response.
            ResponseMetadata functionResponse = null;
            try {
                // Parse response
                GenericDocument[] responseArray = document.getPropertyDocumentArray("response");
                if (responseArray != null && responseArray.length != 0) {
                    // Only the first response document is used; any further entries in the array
                    // are ignored.
                    GenericDocument responseDoc = responseArray[0];
                    String responseDescription = responseDoc.getPropertyString("description");
                    LogHelpers.logPair("  response description: ", responseDescription, TAG);

                    // Parse valueType if available
                    DataTypeMetadata valueType = null;
                    try {
                        GenericDocument[] valueTypeArray = responseDoc.getPropertyDocumentArray("valueType");
                        // As with the response, only the first valueType document is read. A
                        // missing or failing valueType still produces a ResponseMetadata, with a
                        // null value type.
                        if (valueTypeArray != null && valueTypeArray.length != 0) {
                            // Get first valueType document
                            GenericDocument valueTypeDoc = valueTypeArray[0];
                            int type = (int) valueTypeDoc.getPropertyLong("type");
                            boolean isNullable = valueTypeDoc.getPropertyBoolean("isNullable");
                            String dataTypeReference = valueTypeDoc.getPropertyString("dataTypeReference");

                            String typeName = DataTypes.nameOf(type);
                            Log.d(TAG, "  valueType.type: " + type + " (" + typeName + ")");
                            LogHelpers.logBoolean("  valueType.isNullable: ", isNullable, TAG);
                            LogHelpers.logPair("  valueType.dataTypeReference: ", dataTypeReference, TAG);

                            valueType = new DataTypeMetadata(dataTypeReference, type, isNullable);
                        } else {
                            Log.d(TAG, "  No valueType found in response");
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Error parsing valueType", e);
                    }

                    functionResponse = new ResponseMetadata(valueType, responseDescription);
                } else {
                    Log.d(TAG, "No response found");
                }
            } catch (Exception e) {
                Log.e(TAG, "Error parsing response", e);
            }

            boolean hasResponse = StringUtil.hasValue(functionResponse);
            LogHelpers.logBoolean("  has response: ", hasResponse, TAG);

            // The response comes first in the argument list and the parameters last. Callers that
            // build AppFunctionMetadata elsewhere must keep this order.
            return new AppFunctionMetadata(functionResponse, functionId, packageName, description,
                    schemaCategory, functionParameters, enabledByDefault);
        } catch (Exception e) {
            // Returning null makes queryAppFunctionsViaAppSearch skip this document instead of
            // aborting the whole page.
            Log.e(TAG, "Error parsing document", e);
            return null;
        }
    }
}
