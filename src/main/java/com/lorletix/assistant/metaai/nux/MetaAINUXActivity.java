/*
 * Hosts the NUX screen. The constructor builds a TTS client with a 5-second timeout and gives each
 * activity instance a session id. onCreate then registers observers, writes the session id into
 * the shared NUX config and logs the start. It also turns salsa accounts away with a toast,
 * resolves an AssistantViewState from the activity's ViewModelStore and sets the Compose content.
 * Losing window focus stops TTS unless the view state marks an overlay as active. onDestroy
 * releases the TTS client.
 */
package com.lorletix.assistant.metaai.nux;

import app.assistant.ActivityObserver;
import app.assistant.AssistantViewState;
import app.assistant.BackoffPolicy;
import app.assistant.ComposeLambda2;
import app.assistant.ContentState;
import app.assistant.ContextKeys;
import app.assistant.CreationExtras;
import app.assistant.DarkThemeCheck;
import app.assistant.EmptyExtras;
import app.assistant.Errors;
import app.assistant.EventLogger;
import app.assistant.Feature;
import app.assistant.HasDefaultExtras;
import app.assistant.LazyFactory2;
import app.assistant.LazyValueFactory;
import app.assistant.LoggerFacade;
import app.assistant.LoggerHolder;
import app.assistant.ManagedClient;
import app.assistant.NotificationBuilder;
import app.assistant.NuxConfig;
import app.assistant.NuxDependencies;
import app.assistant.ObserverWrapper;
import app.assistant.Observers;
import app.assistant.Preconditions2;
import app.assistant.Resolver;
import app.assistant.PrivacyDialogState;
import app.assistant.ScopedProvider;
import app.assistant.ServiceBindingFunction;
import app.assistant.StringUtils;
import shared.Timeout;
import app.assistant.ToastDuration;
import app.assistant.ValueHelpers;
import app.assistant.ViewModelStore;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.lorletix.ocui.activity.OCComponentActivity;

import java.util.concurrent.TimeUnit;

import com.lorletix.assistant.R;

public final class MetaAINUXActivity extends OCComponentActivity {

  private static final String TAG = "MetaAINUXActivity";

  /**
   * Five seconds, passed to the TTS client's Timeout in the constructor.
   */
  public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5);

  /**
   * Assigned at the end of onCreate; onWindowFocusChanged throws if it is still null when focus is
   * lost.
   */
  public AssistantViewState viewModel;

  /**
   * These providers resolve their values from context keys on demand; onCreate reads them through
   * ScopedProvider.getValue or the provider's delegate.
   */
  public final ScopedProvider configStore =
      LazyValueFactory.create(ContextKeys.CONFIG_STORE);
  public final ScopedProvider featureFlags =
      LazyValueFactory.create(ContextKeys.FEATURE_FLAGS);
  public final ScopedProvider analyticsLogger =
      LazyFactory2.create(this, ContextKeys.ANALYTICS_LOGGER);
  public final ScopedProvider salsaAccountCheck =
      ScopedProvider.create(ContextKeys.SALSA_ACCOUNT);
  /**
   * Created in the constructor and released in onDestroy, so there is one client per activity
   * instance.
   */
  public final ManagedClient ttsController;
  /**
   * Generated once per instance and copied into the shared NuxConfig during onCreate.
   */
  public final String sessionId;
  public final ScopedProvider nuxState;

  public MetaAINUXActivity() {
    ServiceBindingFunction connectionName = new ServiceBindingFunction(this, 9);

    this.ttsController = new ManagedClient(
        this, connectionName, BackoffPolicy.INSTANCE, new Timeout(TIMEOUT_MILLIS));
    this.sessionId = Preconditions2.newSessionId();
    this.nuxState = LazyFactory2.create(this, ContextKeys.NUX_STATE);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    LoggerFacade.logDebugMessage(TAG, "onCreate");
    super.onCreate(savedInstanceState);
    Observers.register(new ObserverWrapper(new ActivityObserver(this)));
    Observers.post(Feature.NUX);
    DarkThemeCheck.apply(this);
    // NuxConfig comes from the shared NUX state, so storing the session id here ties later NUX
    // work to this activity instance.
    NuxConfig nuxConfig = (NuxConfig) ScopedProvider.getValue(nuxState);
    String id = sessionId;
    Preconditions2.checkNotNullParameter(id, 0);
    nuxConfig.sessionId = id;
    // The same logger is used for the start event and for the salsa cancel event below.
    LoggerHolder loggerHolder = analyticsLogger.delegate;
    ((EventLogger) loggerHolder.get()).logEvent("NUX_START", null, null);
    // For salsa accounts, the code logs a cancel event, shows an extended toast that dismisses
    // itself and finishes the activity.
    if (((PrivacyDialogState) ScopedProvider.getValue(salsaAccountCheck)).isSalsaUser()) {
      LoggerFacade.logWarnMessage(TAG, "Cannot start nux as its a salsa account");
      ((EventLogger) loggerHolder.get()).logEvent("CANCEL_FOR_SALSA_USER", null, null);
      String message = getString(R.string.nux_account_not_supported);
      Preconditions2.checkNotNullExpressionValue(message);
      NotificationBuilder toast = new NotificationBuilder(this);
      toast.tag = "meta_ai_payload_toast";
      toast.message = message;
      toast.duration = ToastDuration.EXTENDED;
      toast.autoDismiss = true;
      toast.show();
      finish();
    }

    ManagedClient client = ttsController;
    Preconditions2.checkNotNullParameter(client, 0);
    ComponentActivity context = this;
    // The view state's dependencies bundle this activity as context with the TTS client, which
    // lets the view state stop speech later.
    NuxDependencies dependencies = new NuxDependencies(context, client);
    ViewModelStore viewModelStore = getViewModelStore();
    CreationExtras creationExtras;
    // The activity's default creation extras are used when it provides them; otherwise an empty
    // set is passed to the resolver.
    if (this instanceof HasDefaultExtras) {
      creationExtras = getDefaultViewModelCreationExtras();
    } else {
      creationExtras = EmptyExtras.instance;
    }

    viewModel = (AssistantViewState) ValueHelpers.resolveByClass(
        new Resolver(dependencies, viewModelStore, creationExtras),
        AssistantViewState.class);

    ComponentActivity.setContent(this, ComposeLambda2.create(this, 28), 952477417);
  }

  @Override
  public final void onDestroy() {
    LoggerFacade.logDebugMessage(TAG, "onDestroy");
    super.onDestroy();
    // Ends the TTS client created in the constructor once the activity is destroyed.
    ttsController.release();
  }

  @Override
  public final void onPause() {
    LoggerFacade.logDebugMessage(TAG, "onPause");
    super.onPause();
  }

  @Override
  public final void onStop() {
    LoggerFacade.logDebugMessage(TAG, "onStop");
    super.onStop();
  }

  @Override
  public final void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    LoggerFacade.logDebugMessage(TAG, StringUtils.concatWithBoolean(
        "onWindowFocusChanged: hasFocus=", hasFocus));

    // Only focus loss matters; regaining focus leaves TTS alone.
    if (hasFocus) {
      return;
    }

    AssistantViewState vm = viewModel;
    // The view model is needed before its content state can be checked, and it only exists after
    // onCreate.
    if (vm == null) {
      Preconditions2.throwUninitialized("viewModel");
      throw Errors.createAndThrow();
    }

    // When the content state reports an active overlay, focus loss is treated as expected and
    // speech keeps playing.
    if (((ContentState) vm.contentState.getValue()).overlayActive) {
      return;
    }

    LoggerFacade.logDebugMessage(TAG,
                                "Stopping TTS due to overlay on Tutorial screen (not button click)");
    AssistantViewState vm2 = viewModel;
    if (vm2 == null) {
      Preconditions2.throwUninitialized("viewModel");
      throw Errors.createAndThrow();
    }
    // Any other focus loss stops speech through the view state.
    vm2.stopTts();
  }
}
