package app.assistant;

import com.facebook.auth.viewercontext.ViewerContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity log's list (its screen's view model): the viewer's past interactions, read from
 * the GraphQL server with the log query, newest first. itemsState holds them; loadingState is set
 * while a request runs; pendingState tells what the list is (LOADING, LOADED, FAILED, or
 * ClearedState once the user deleted all activity, SwitchRunnable 34 and DispatchLambda2 39).
 */
public final class ActivityLogListScreenViewModel {
    public static final String TAG = "ActivityLogListScreenViewModel";
    public static final Object LOADING = "Loading";
    public static final Object LOADED = "Loaded";
    public static final Object FAILED = "Failed";
    /** The persisted query that reads the viewer's interaction logs. */
    public static final String LIST_QUERY_ID = "ActivityLogListQuery";
    /** How many interactions one request reads. */
    public static final int PAGE_SIZE = 50;

    public final MutableState2<List> itemsState = new MutableState2<>(Collections.emptyList());
    public final MutableState2<Boolean> loadingState = new MutableState2<>(false);
    public final MutableState2<Object> pendingState = new MutableState2<>(LOADING);
    public final GraphQlClient graphQl;
    /** The name the requests of this screen go by (the server's friendly name). */
    public final String requestTag;
    public final ViewerContextProvider viewerProvider;

    public ActivityLogListScreenViewModel(GraphQlClient graphQl, String requestTag, ViewerContextProvider viewerProvider) {
        this.graphQl = graphQl;
        this.requestTag = requestTag;
        this.viewerProvider = viewerProvider;
    }

    /** Reads the log's first page; the list follows when the answer comes. */
    public final void load() {
        this.loadingState.setValue(true);
        this.pendingState.setValue(LOADING);
        try {
            JSONObject variables = GraphQlClient.buildInput(this.graphQl);
            ViewerContext viewer = this.viewerProvider.getViewerContext();
            variables.put("actor_id", viewer == null || "0".equals(viewer.userId) ? "" : viewer.userId);
            variables.put("first", PAGE_SIZE);
            GraphQlClient.execute(new GraphQlCallback(new ListLoaded(this), new ListLoaded(this)), LIST_QUERY_ID, this.requestTag,
                    (HttpClient) ScopedProvider.getValue(this.graphQl.httpClientProvider), variables);
        } catch (JSONException e) {
            LoggerFacade.logErrorThrowable(TAG, "assistant_interaction_logs_graphql_fail", e);
            failed();
        }
    }

    final void failed() {
        this.loadingState.setValue(false);
        this.pendingState.setValue(FAILED);
    }

    /** The items of the log query's data: viewer.assistant_interaction_logs.nodes, in order. */
    public static List<InteractionLogItem> parseItems(JSONObject data) {
        List<InteractionLogItem> items = new ArrayList<>();
        JSONObject viewer = data.optJSONObject("viewer");
        JSONObject logs = viewer == null ? null : viewer.optJSONObject("assistant_interaction_logs");
        JSONArray nodes = logs == null ? null : logs.optJSONArray("nodes");
        for (int i = 0; nodes != null && i < nodes.length(); i++) {
            JSONObject node = nodes.optJSONObject(i);
            if (node == null || node.optString("id", "").isEmpty()) {
                continue;
            }
            JSONObject source = node.optJSONObject("source");
            List<Turn> references = new ArrayList<>();
            JSONArray refs = node.optJSONArray("references");
            for (int r = 0; refs != null && r < refs.length(); r++) {
                JSONObject ref = refs.optJSONObject(r);
                if (ref != null) {
                    String title = string(ref, "title");
                    references.add(new Turn(title, string(ref, "url"), string(ref, "display_url"), title,
                            string(ref, "snippet"), false, string(ref, "image_url")));
                }
            }
            Boolean liked = node.isNull("rating") || !node.has("rating") ? null : "POSITIVE".equals(node.optString("rating"));
            String request = node.optString("request_text", "");
            items.add(new InteractionLogItem(
                    source == null ? null : new ActivityResponseSource(string(source, "title"), string(source, "url")),
                    liked, node.optString("id"), string(node, "interaction_id"), request,
                    node.optString("response_text", ""), string(node, "title"), node.optString("subtitle", ""),
                    string(node, "audio_url"), string(node, "audio_id"), node.optString("timestamp", "0"),
                    request, string(node, "status"), string(node, "capture_id"), string(node, "caption"),
                    references.isEmpty() ? null : references, node.optBoolean("hidden", false), false));
        }
        return items;
    }

    private static String string(JSONObject object, String key) {
        return object.isNull(key) ? null : object.optString(key, null);
    }

    /** Replaces the item of the same id in the list with item. */
    public static void updateItem(ActivityLogListScreenViewModel viewModel, InteractionLogItem item) {
        List current = viewModel.itemsState.getValue();
        List<Object> updated = new ArrayList<>(current);
        for (int i = 0; i < updated.size(); i++) {
            if (Preconditions2.areEqual(((InteractionLogItem) updated.get(i)).id, item.id)) {
                updated.set(i, item);
                viewModel.itemsState.setValue(updated);
                return;
            }
        }
    }

    /** The log query's answer (its data, or the request's failure): the list and its status. */
    static final class ListLoaded extends FunctionBase implements Function1<Object, Object> {
        final ActivityLogListScreenViewModel viewModel;

        ListLoaded(ActivityLogListScreenViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }

        @Override
        public Object invoke(Object data) {
            if (data instanceof Throwable) {
                viewModel.failed();
                return Unit.INSTANCE;
            }
            List<InteractionLogItem> items = parseItems((JSONObject) data);
            LoggerFacade.logDebugMessage(TAG, "Fetched " + items.size() + " interaction logs");
            viewModel.itemsState.setValue(items);
            viewModel.loadingState.setValue(false);
            viewModel.pendingState.setValue(LOADED);
            return Unit.INSTANCE;
        }
    }
}
