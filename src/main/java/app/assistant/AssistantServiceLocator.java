/*
 * Holds process-wide assistant singletons in static fields and, per instance, builds the service
 * layer. The constructor creates one AppVersionInfo and one JobCache. It hands both to a new
 * ServiceManager, together with the application context, a new call facade, the default policy, an
 * optional config, a tranche creator and an empty set.
 */
package app.assistant;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public final class AssistantServiceLocator {
  public static AssistantServiceLocator sharedConfig;
  /** The locator of the process, made on first use (JsonExtrasLogger). */
  public static AssistantServiceLocator instance;
  /** The analytics sink of the process, made on first use. */
  public static EventSink eventSink;
  public static ServiceHandle serviceHandle;
  public ViewerContextProvider viewerContextProvider;
  public final AppVersionInfo flags;
  public final JobCache cache;
  public final ServiceManager service;

  public AssistantServiceLocator() {
    AppVersionInfo assistantFlags = new AppVersionInfo(0);
    this.flags = assistantFlags;
    JobCache jobCache = new JobCache();
    this.cache = jobCache;
    // AppContext.get() must already return a context when this runs, because getApplicationContext
    // is called on its result.
    Context app = AppContext.get();
    Set set = Collections.emptySet();
    Context applicationContext = app.getApplicationContext();
    DefaultPolicy policy = DefaultPolicy.INSTANCE;
    OptionalConfig optionalConfig = new OptionalConfig(0);
    AssistantTrancheCreator trancheCreator = new AssistantTrancheCreator();
    OServiceCallFacade callFacade = new OServiceCallFacade(0);
    this.service = new ServiceManager(applicationContext, callFacade, assistantFlags, policy, jobCache, optionalConfig, trancheCreator, set);
  }
}
