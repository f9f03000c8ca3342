package app.assistant;

import org.json.JSONObject;

/**
 * Gets the answer of the has-guardian query and logs it; the last answer is kept. In the first-run
 * flow (viewState given), a viewer who has a guardian is taken to the MVAN_USER step (body 28).
 */
public final class HasGuardianCallback implements QueryResultCallback {
    public final SchemaGraphQLQuerier querier;
    /** The first-run flow that asked, or null. */
    public final AssistantViewState viewState;
    /** The last response, or null. */
    public volatile Object lastResult;

    public HasGuardianCallback(SchemaGraphQLQuerier querier, AssistantViewState viewState) {
        this.querier = querier;
        this.viewState = viewState;
    }

    @Override
    public void onSuccess(Object result) {
        lastResult = result;
        LoggerFacade.logDebugMessage("GraphQLManager", "fetchViewerHasGuardian succeeded: " + result);
        JSONObject data = result instanceof QueryResponse ? ((QueryResponse) result).data : null;
        JSONObject viewer = data == null ? null : data.optJSONObject("viewer");
        // Not over the microphone's screen: its Unmute asks again.
        if (viewState != null && viewer != null && viewer.optBoolean("mvan_family_member_has_guardian")
                && viewState.entryAction() != EntryAction.ENABLE_MICROPHONE) {
            viewState.launch(28);
        }
    }

    @Override
    public void onError(Throwable error) {
        LoggerFacade.logErrorThrowable("GraphQLManager", "fetchViewerHasGuardian failed", error);
    }
}
