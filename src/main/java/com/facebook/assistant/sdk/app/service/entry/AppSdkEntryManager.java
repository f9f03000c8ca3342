package com.facebook.assistant.sdk.app.service.entry;

import app.assistant.CallbackDefaults;
import app.assistant.Callback2;
import app.assistant.DispatchLambda2;
import app.assistant.MessageBus;
import app.assistant.BundleHolder;
import app.assistant.MessageFactory;
import app.assistant.ObjectFactories;
import common.ResetEvent;
import app.assistant.VoiceIdle;
import app.assistant.VoiceReadinessQuery;
import app.assistant.StringUtil;
import app.assistant.OwnerRefC;
import app.assistant.SubscriberEntry;
import app.assistant.TrustedCallerStatus;
import app.assistant.TrustedCallerBuilder;
import app.assistant.OwnerRefD;
import app.assistant.ValueHelpers;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.assistant.sdk.app.aidl.IAssistantService$Stub;
import com.facebook.debug.tracer.Tracer;

import java.util.List;
import java.util.Map;

/**
 * Manager that acts as an entrypoint for Assistant App SDK messages.
 */
public final class AppSdkEntryManager extends IAssistantService$Stub {

  // Variables tracking incoming messages from the App
  // Subscriptions from the App sent to the Assistant
  public final Map<String, SubscriberEntry> subscribers;
  /**
   * Subscriptions received before assistantReady; each key here is also present in subscribers.
   */
  public final Map<String, SubscriberEntry> pendingSubscriptions;

  // Messages to the assistant from the App
  public final List<Object> pendingMessages;

  // Whether Assistant is ready for messages
  public boolean assistantReady;

  // Context used to verify callers
  public final Context context;

  // Message decoding and event bus
  public MessageFactory messageFactory;
  public MessageBus eventBus;

  // Event bus callbacks
  public Callback2 assistantSubscriberHandler;
  public Callback2 assistantUnsubscriberHandler;
  public Callback2 onMessageHandler;
  public Callback2 onStateChangedHandler;
  public Callback2 onReadyHandler;

  /**
   * Constructs a new AppSdkEntryManager.
   * @param context - context used to verify callers.
   */
  public AppSdkEntryManager(Context context) {
    this.context = context;
    subscribers = StringUtil.newMap();
    pendingSubscriptions = StringUtil.newMap();
    // pendingMessages is a synchronized list; the two maps are changed under the lock held in
    // onTransact.
    pendingMessages = ValueHelpers.newSynchronizedList();
    Tracer.start("AppSdkEntryManager");
    try {
      eventBus = MessageBus.instance;
      messageFactory = new MessageFactory();
      assistantSubscriberHandler = DispatchLambda2.create(this, 24);
      assistantUnsubscriberHandler = new Callback2(CallbackDefaults.instance);
      onMessageHandler = DispatchLambda2.create(this, 25);
      onStateChangedHandler = DispatchLambda2.create(this, 26);
      onReadyHandler = DispatchLambda2.create(this, 27);

      // Register each handler for its event type
      eventBus.register(assistantSubscriberHandler, OwnerRefC.class);
      eventBus.register(assistantUnsubscriberHandler, OwnerRefD.class);
      eventBus.register(onMessageHandler, BundleHolder.class);
      eventBus.register(onStateChangedHandler, VoiceIdle.class);
      eventBus.register(onReadyHandler, ResetEvent.class);
      eventBus.post(new VoiceReadinessQuery());
    } finally {
      // Stopping in finally keeps Tracer start and stop paired even if setup throws.
      Tracer.stop();
    }
  }

  public static final void sendConnectPermissionBroadcast(AppSdkEntryManager obj) {
    TrustedCallerBuilder trustedCallerBuilder = new TrustedCallerBuilder();
    // Require the caller to hold the connect permission
    String permission = "com.facebook.assistant.fbpermission.CONNECT_TO_ASSISTANT_SERVICE";
    // The permission is a non-empty constant, so this check never throws.
    if (TextUtils.isEmpty(permission)) {
      throw ObjectFactories.illegalArgumentError();
    }
    trustedCallerBuilder.trustedSignatures.add(permission);
    TrustedCallerStatus trustedCaller = trustedCallerBuilder.build();
    // Verification uses the context given at construction and runs at the start of every
    // transaction.
    trustedCaller.verify(obj.context, null, null);
  }

}
