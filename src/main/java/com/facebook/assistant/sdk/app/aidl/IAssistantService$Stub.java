/*
 * Receives binder calls for the assistant service and applies them to AppSdkEntryManager state.
 * Code 1 registers a subscriber and returns a new key, code 2 removes a subscriber by key, and
 * code 3 decodes a Bundle into a message for a known key. Each call body casts this object to
 * AppSdkEntryManager, runs under its monitor and first calls sendConnectPermissionBroadcast. While
 * assistantReady is true, results are posted straight to eventBus; otherwise subscriptions also go
 * into pendingSubscriptions and messages into pendingMessages. The client must keep the key that
 * code 1 returns and pass it to codes 2 and 3.
 */
package com.facebook.assistant.sdk.app.aidl;

import app.assistant.CommonUtils;
import app.assistant.LoggerFacade;
import app.assistant.LoggerHolder2;
import app.assistant.ArgsCreator;
import app.assistant.ObjectFactories;
import app.assistant.Preconditions2;
import app.assistant.StringUtil;
import app.assistant.StringUtils;
import app.assistant.OwnerRefA;
import app.assistant.OwnerRefB;
import app.assistant.SubscriberEntry;
import app.assistant.ValueHelpers;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.facebook.assistant.clientplatform.logger.AssistantLogger;
import com.facebook.assistant.sdk.app.service.entry.AppSdkEntryManager;

import java.util.Map;

/**
 * Binder stub that dispatches subscribe, unsubscribe and post transactions to
 * AppSdkEntryManager.
 */
public abstract class IAssistantService$Stub extends Binder implements IAssistantService {

  public IAssistantService$Stub() {
    // Registering this object under the descriptor makes queryLocalInterface return it to callers
    // in the same process, so those calls skip the parcel round trip.
    this.attachInterface(this, "com.facebook.assistant.sdk.app.aidl.IAssistantService");
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel source, Parcel reply, int flags)
      throws RemoteException {
    // Codes 1 to 16777215 are the platform's range for user transactions, and only they must begin
    // with the interface token; system codes such as INTERFACE_TRANSACTION carry no token.
    if (code >= 1 && code <= 16777215) {
      source.enforceInterface("com.facebook.assistant.sdk.app.aidl.IAssistantService");
    }
    switch (code) {
      case 1:
        {
          // Fields are read in the order the caller wrote them, event type first and subscriber
          // binder second; reading them in any other order would misparse the parcel.
          String eventType = source.readString();
          IBinder binder = source.readStrongBinder();
          IAssistantSubscriber$Stub$Proxy subscriber;
          if (binder == null) {
            subscriber = null;
          } else {
            // A binder that resolves locally to an IAssistantSubscriber$Stub$Proxy is reused as it
            // is; any other binder gets a new proxy wrapped around it, and a null binder leaves
            // the subscriber null.
            IInterface localInterface =
                binder.queryLocalInterface("com.facebook.assistant.sdk.app.aidl.IAssistantSubscriber");
            if (localInterface != null && localInterface instanceof IAssistantSubscriber$Stub$Proxy) {
              subscriber = (IAssistantSubscriber$Stub$Proxy) localInterface;
            } else {
              subscriber = new IAssistantSubscriber$Stub$Proxy();
              subscriber.binder = binder;
            }
          }
          // This cast throws ClassCastException if this object is not an AppSdkEntryManager.
          AppSdkEntryManager manager = (AppSdkEntryManager) this;
          // Binder calls arrive on pool threads, so holding this monitor keeps these call bodies
          // from interleaving with one another.
          synchronized (this) {
            Preconditions2.checkElementAt(eventType, 1, subscriber);
            // The caller is checked against a TrustedCallerStatus built with the connect
            // permission before any map is read or written.
            AppSdkEntryManager.sendConnectPermissionBroadcast(manager);
            LoggerFacade.logDebugFormat2(
                eventType,
                subscriber,
                "AppSdkEntryManager",
                "Subscribing to %s subscriber: %s");
            // This key is the only handle the client gets back, and codes 2 and 3 look the
            // subscriber up by it.
            String key = Preconditions2.newKey();
            SubscriberEntry record = new SubscriberEntry();
            record.name = eventType;
            record.proxy = subscriber;
            record.key = key;
            String sessionId = AssistantLogger.SESSION_ID;
            LoggerHolder2.logger.logServiceEvent(CommonUtils.concatTwoToString(
                "AppSdkEntryManager::subscriberType=",
                eventType,
                ValueHelpers.newStringBuilder()));
            Map<String, SubscriberEntry> subscribers = manager.subscribers;
            Preconditions2.checkNotNullValue(subscribers);
            // Every subscription is stored in subscribers whether or not the assistant is ready,
            // and an equal key would replace the earlier entry.
            subscribers.put(key, record);
            // When the assistant is ready, an OwnerRefA event carries the record to eventBus at
            // once; otherwise the same record is also stored in pendingSubscriptions under the
            // same key.
            if (manager.assistantReady) {
              OwnerRefA event = new OwnerRefA(record);
              manager.eventBus.post(event);
            } else {
              LoggerFacade.logDebugMessage("AppSdkEntryManager", "New subscription cached");
              Map<String, SubscriberEntry> pendingSubscriptions = manager.pendingSubscriptions;
              Preconditions2.checkNotNullValue(pendingSubscriptions);
              pendingSubscriptions.put(key, record);
            }
            reply.writeNoException();
            reply.writeString(key);
            return true;
          }
        }
      case 2:
        {
          String messageType = source.readString();
          String subscriberKey = source.readString();
          AppSdkEntryManager manager = (AppSdkEntryManager) this;
          synchronized (this) {
            Preconditions2.checkElementAt(messageType, 1, subscriberKey);
            AppSdkEntryManager.sendConnectPermissionBroadcast(manager);
            LoggerFacade.logDebugFormat2(
                subscriberKey,
                messageType,
                "AppSdkEntryManager",
                "Unsubscribing: %s  type: %s");
            Map<String, SubscriberEntry> subscribers = manager.subscribers;
            // An unknown key, such as one sent in a second unsubscribe, is only logged, and the
            // reply still reports success.
            if (!subscribers.containsKey(subscriberKey)) {
              String errorMessage =
                  "Subscriber has already unsubscribed. Got unsubscribe message for unknown key:"
                      + " %s messageType: %s";
              LoggerFacade.logErrorFormat(
                  "AppSdkEntryManager", errorMessage, subscriberKey, messageType);
            } else {
              // Example: a subscription made before the assistant is ready sits under key K in
              // both maps, so unsubscribing K before readiness removes it from both without
              // posting any event.
              if (manager.assistantReady) {
                SubscriberEntry record = subscribers.get(subscriberKey);
                if (record != null) {
                  OwnerRefB event = new OwnerRefB(record);
                  manager.eventBus.post(event);
                }
              } else {
                LoggerFacade.logDebugMessage(
                    "AppSdkEntryManager",
                    "Assistant not ready. Removing subscription per unsubscribe request");
                manager.pendingSubscriptions.remove(subscriberKey);
              }
              // The record leaves subscribers only after the OwnerRefB post, so it is still in the
              // map while that event is posted.
              subscribers.remove(subscriberKey);
            }
            reply.writeNoException();
            return true;
          }
        }
      case 3:
        {
          // Code 3 reads the key first, then the type, then an optional Bundle, which is not the
          // order code 2 uses.
          String subscriberKey = source.readString();
          String messageType = source.readString();
          Bundle params = (Bundle) StringUtil.readParcelable(source, Bundle.CREATOR);
          AppSdkEntryManager manager = (AppSdkEntryManager) this;
          synchronized (this) {
            // Only the type and the Bundle go through checkNotNullAt; a key that matches no
            // subscriber is dropped further down with a log entry.
            Preconditions2.checkNotNullAt(messageType, 1);
            Preconditions2.checkNotNullAt(params, 2);
            AppSdkEntryManager.sendConnectPermissionBroadcast(manager);
            LoggerFacade.logDebugFormat2(
                messageType,
                subscriberKey,
                "AppSdkEntryManager",
                "Received message: %s from subscriber with key: %s");
            Map<String, SubscriberEntry> subscribers = manager.subscribers;
            if (!subscribers.containsKey(subscriberKey)) {
              LoggerFacade.logDebugMessage(
                  "AppSdkEntryManager", "Post received with invalid subscriberKey. Ignoring.");
              String sessionId = AssistantLogger.SESSION_ID;
              LoggerHolder2.logger.logError("AppSdkEntryManager::Invalid key in post", "");
            } else {
              // messageClasses maps each message type to the ArgsCreator class that turns a Bundle
              // into a message object.
              Map<String, Class<? extends ArgsCreator>> messageClasses =
                  (Map<String, Class<? extends ArgsCreator>>)
                      manager.messageFactory.messageClasses;
              Object message = null;
              if (!messageClasses.containsKey(messageType)) {
                LoggerFacade.logErrorFormat(
                    "MessageFactory", "Invalid message received: %s", messageType);
              } else {
                try {
                  Class<? extends ArgsCreator> messageClass = messageClasses.get(messageType);
                  if (messageClass != null) {
                    // newInstance needs an accessible no-argument constructor; a failure here or
                    // in fromBundle is caught and logged, and message stays null.
                    ArgsCreator decoder = (ArgsCreator) messageClass.newInstance();
                    if (decoder != null) message = decoder.fromBundle(params);
                  }
                } catch (Exception ex) {
                  LoggerFacade.logErrorFormatThrowable(
                      "MessageFactory", "Failed unmarshaling: %s", ex, messageType);
                }
              }
              // A null message, whether from an unknown type, a null fromBundle result or an
              // exception, takes the error path below and never reaches eventBus.
              if (message != null) {
                String sessionId = AssistantLogger.SESSION_ID;
                LoggerHolder2.logger.logServiceEvent(
                    CommonUtils.concatTwoToString(
                        "AppSdkEntryManager::post request. MessageType=",
                        messageType,
                        ValueHelpers.newStringBuilder()));
                // Decoded messages are posted to eventBus when the assistant is ready; otherwise
                // they are added to the end of pendingMessages in the order they arrive.
                if (manager.assistantReady) {
                  manager.eventBus.post(message);
                } else {
                  LoggerFacade.logDebugMessage(
                      "AppSdkEntryManager", "New message from post cached");
                  manager.pendingMessages.add(message);
                }
              } else {
                String bundleToString = params.toString();
                if (bundleToString == null) bundleToString = "null";
                LoggerFacade.logDebugFormat2(
                    messageType,
                    bundleToString,
                    "AppSdkEntryManager",
                    "Unable to generate message using messageType: %s bundle: %s");
                String sessionId = AssistantLogger.SESSION_ID;
                LoggerHolder2.logger.logError(
                    CommonUtils.concatTwoToString(
                        "AppSdkEntryManager::Invalid messageType in post. MessageType=",
                        messageType,
                        ValueHelpers.newStringBuilder()),
                    "");
                // The error goes back to the client only when the key maps to a stored record;
                // otherwise the missing subscriber is just logged.
                if (subscriberKey != null) {
                  Parcelable emptyMap = ObjectFactories.newBundle();
                  SubscriberEntry record = subscribers.get(subscriberKey);
                  if (record != null) {
                    try {
                      IAssistantSubscriber$Stub$Proxy subscriber = record.proxy;
                      String errorMessage =
                          StringUtils.concat(
                              "Server does not understand the provided requestType: ",
                              messageType,
                              " received in: ",
                              "post");
                      // The layout follows the AIDL convention: interface token, error text, the
                      // int 1 that marks a present parcelable, then the Bundle itself.
                      Parcel subscriberSource = Parcel.obtain();
                      Parcel subscriberReply = Parcel.obtain();
                      try {
                        subscriberSource.writeInterfaceToken(
                            "com.facebook.assistant.sdk.app.aidl.IAssistantSubscriber");
                        subscriberSource.writeString(errorMessage);
                        subscriberSource.writeInt(1);
                        emptyMap.writeToParcel(subscriberSource, 0);
                        // Transaction 4 is the subscriber's onError call
                        subscriber.binder.transact(
                            4,
                            subscriberSource,
                            subscriberReply,
                            0);
                        // readException rethrows any exception the subscriber wrote into its
                        // reply.
                        subscriberReply.readException();
                      } finally {
                        // Both parcels go back to the pool even when transact or readException
                        // throws.
                        subscriberReply.recycle();
                        subscriberSource.recycle();
                      }
                    } catch (RemoteException ex) {
                      LoggerFacade.logErrorCause(
                          "AppSdkEntryManager", "Could not invoke subscriber.onError()", ex);
                    }
                  } else {
                    LoggerFacade.logDebugFormat1(
                        subscriberKey,
                        "AppSdkEntryManager",
                        "Couldn't find the subscriber for key: %s");
                  }
                }
              }
            }
            // Posts that were ignored or rejected still get a reply with no exception.
            reply.writeNoException();
            return true;
          }
        }
      // The platform's descriptor query is answered with the interface name and no exception
      // header.
      case IBinder.INTERFACE_TRANSACTION:
        reply.writeString("com.facebook.assistant.sdk.app.aidl.IAssistantService");
        return true;
    }
    // Any other code falls through to Binder's default handling, which returns false for codes it
    // does not know.
    return super.onTransact(code, source, reply, flags);
  }
}
