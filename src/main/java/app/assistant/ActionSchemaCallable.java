/*
 * Dispatches on caseId: zero runs the host as a Runnable and returns null, and any other value
 * treats the host as an AppActionsService and returns the result of executing the payload's action
 * schema through its functions provider.
 */
package app.assistant;

import com.lorletix.systemintelligence.appactions.ActionSchemaParcelable;
import com.lorletix.systemintelligence.appactionsservice.AppActionsService;

import java.util.concurrent.Callable;

public final class ActionSchemaCallable implements Callable {
    public final int caseId;
    public final Object payload;
    public final Object host;

    public ActionSchemaCallable(Object payload, int caseId, Object host) {
        this.caseId = caseId;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        int id = this.caseId;
        // In the nonzero case the casts fail unless host is an AppActionsService and payload is an
        // ActionSchemaParcelable.
        if (id != 0) {
            AppActionsService service = (AppActionsService) this.host;
            String str = AppActionsService.logTag;
            AppFunctionsProvider provider = service.appFunctionsProvider;
            // An unset provider is reported and thrown before any payload field is read.
            if (provider == null) {
                Preconditions2.checkInitialized("appFunctionsProvider");
                throw Errors.createAndThrow();
            }
            ActionSchemaParcelable parcelable = (ActionSchemaParcelable) this.payload;
            String schemaId = parcelable.schemaId;
            Preconditions2.checkNotNull(schemaId);
            String actionType = parcelable.actionType;
            Preconditions2.checkNotNull(actionType);
            return provider.execute(ObjectFactories.newBundle(), schemaId, actionType);
        }
        ((Runnable) this.host).run();
        return null;
    }
}
