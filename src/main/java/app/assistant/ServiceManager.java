package app.assistant;

import android.content.Context;
import java.util.Set;

/**
 * The assistant's analytics service manager: the application context and the parts it is built
 * from (AssistantServiceLocator makes one).
 */
public final class ServiceManager {
    public final Context context;
    public final OServiceCallFacade callFacade;
    public final AppVersionInfo flags;
    public final DefaultPolicy policy;
    public final JobCache cache;
    public final OptionalConfig optionalConfig;
    public final AssistantTrancheCreator trancheCreator;
    public final Set listeners;
    /** Decides whether an analytics event is kept, reading the voice-storage settings of the device. */
    public final AssistantEventSanitizer sanitizer;

    public ServiceManager(Context context, OServiceCallFacade callFacade, AppVersionInfo flags, DefaultPolicy policy, JobCache cache, OptionalConfig optionalConfig, AssistantTrancheCreator trancheCreator, Set listeners) {
        this.context = context;
        this.callFacade = callFacade;
        this.flags = flags;
        this.policy = policy;
        this.cache = cache;
        this.optionalConfig = optionalConfig;
        this.trancheCreator = trancheCreator;
        this.listeners = listeners;
        this.sanitizer = new AssistantEventSanitizer(new AssistantExtensionsIntf(new NodeSource(new ExperimentNode(new ExperimentStore(context)))));
    }
}
