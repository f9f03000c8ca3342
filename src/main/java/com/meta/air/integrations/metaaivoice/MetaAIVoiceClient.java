package com.meta.air.integrations.metaaivoice;

import app.assistant.ConfigDefaults;
import app.assistant.HyperThriftSerializerCache;
import app.assistant.LocationDeviceContextProvider;
import app.assistant.NativeLibLoader;
import app.assistant.OacrInitParamsBuilder;
import app.assistant.Preconditions2;

import com.facebook.common.jniexecutors.AndroidAsyncExecutorFactory;
import com.facebook.jni.HybridData;
import com.facebook.messenger.assistant.thrift.OacrInitParams;
import com.meta.air.audio.AudioInput;
import com.meta.air.audio.AudioPlayer;
import com.meta.air.integrations.metaaivoice.qpl.MetaAIVoiceQPLLoggerProvider;

import java.util.concurrent.ScheduledExecutorService;

/**
 * A client designed for interfacing with Meta AI.
 *
 * <p>Provides methods for initiating interactions based on Meta AI's functionalities.
 *
 * <p>To use this class, a {@link MetaAIVoiceListener} and an {@link AudioPlayer} should be
 * generated to handle incoming interaction responses.
 *
 * <p>Usage: To create a new instance of {@link MetaAIVoiceClient}, call {@link
 * MetaAIVoiceClient#MetaAIVoiceClient} with initialization parameters, executor service, audio
 * input, player, and listener. Once created, use the client to send interaction requests and handle
 * Meta AI responses.
 */
public final class MetaAIVoiceClient {
  /**
   * Built before the static block loads the native library, because static initializers run in
   * textual order.
   */
  public static final ConfigDefaults Companion = new ConfigDefaults(0);

  /**
   * fbjni finds the native peer through this exact field name. The peer is created in the
   * constructor; shutdown is the explicit teardown call.
   */
  public final HybridData mHybridData;

  /**
   * Constructor for {@link MetaAIVoiceClient} with an {@link OacrInitParams} object.
   *
   * @param initParams {@link OacrInitParams} object with encoded information relevant for
   *     initializing this {@link MetaAIVoiceClient}.
   * @param scheduledExecutor The {@link ScheduledExecutorService} to be used for scheduling tasks
   * @param audioInput The {@link AudioInput} to be used to feed incoming user queries to the
   *     client.
   * @param audioPlayer The {@link AudioPlayer} to be used for playing Meta AI audio responses.
   * @param metaAIVoiceListener The {@link MetaAIVoiceListener} to be used for receiving Meta AI
   *     responses.
   * @param metaAIVoiceDeviceContextProvider The {@link MetaAIVoiceDeviceContextProvider} for
   *     providing device context for interactions.
   * @param metaAIVoiceQPLLoggerProvider The {@link MetaAIVoiceQPLLoggerProvider } for providing QPL
   *     logging capabilities
   */
  public MetaAIVoiceClient(
      OacrInitParams initParams,
      ScheduledExecutorService scheduledExecutor,
      AudioInput audioInput,
      AudioPlayer audioPlayer,
      MetaAIVoiceListener metaAIVoiceListener,
      MetaAIVoiceDeviceContextProvider metaAIVoiceDeviceContextProvider,
      MetaAIVoiceQPLLoggerProvider metaAIVoiceQPLLoggerProvider) {
    // Only these five arguments go through the checks. The device context and QPL logger providers
    // are not checked and may be null; the second constructor passes null when it has no location
    // provider.
    Preconditions2.checkNotNull3(initParams, scheduledExecutor, audioInput);
    Preconditions2.checkNotNull2(audioPlayer, metaAIVoiceListener);
    // initHybrid takes the init params as serialized bytes, not as a Java object, so they are
    // encoded here under the fully qualified Thrift class name.
    byte[] initParamsBytes =
        HyperThriftSerializerCache.serializeToBytes(
            initParams, "com.facebook.messenger.assistant.thrift.OacrInitParams");
    // Checked before the bytes reach native code.
    Preconditions2.checkNotNull(initParamsBytes);

    // The executor is wrapped because initHybrid takes an AndroidAsyncExecutorFactory, not the
    // service itself. Every argument check above runs before the native instance is created.
    this.mHybridData =
        initHybrid(
            initParamsBytes,
            new AndroidAsyncExecutorFactory(scheduledExecutor),
            audioInput,
            audioPlayer,
            metaAIVoiceListener,
            metaAIVoiceDeviceContextProvider,
            metaAIVoiceQPLLoggerProvider);
  }

  /**
   * Constructor for {@link MetaAIVoiceClient} with default {@link OacrInitParams}.
   *
   * @param clientId The client identification.
   * @param clientVersion The client version.
   * @param scheduledExecutor The {@link ScheduledExecutorService} to be used for scheduling tasks.
   * @param audioInput The {@link AudioInput} to be used to feed incoming user queries to the
   *     client.
   * @param audioPlayer The {@link AudioPlayer} to be used for playing Meta AI audio responses.
   * @param metaAIVoiceListener The {@link MetaAIVoiceListener} to be used for receiving Meta AI
   *     responses.
   * @param aiLocationProvider The {@link MetaAIVoiceLocationProvider} for providing location for
   *     interactions.
   * @param metaAIVoiceQPLLoggerProvider The {@link MetaAIVoiceQPLLoggerProvider } for providing QPL
   *     logging capabilities
   */
  public MetaAIVoiceClient(
      String clientId,
      String clientVersion,
      ScheduledExecutorService scheduledExecutor,
      AudioInput audioInput,
      AudioPlayer audioPlayer,
      MetaAIVoiceListener metaAIVoiceListener,
      MetaAIVoiceLocationProvider aiLocationProvider,
      MetaAIVoiceQPLLoggerProvider metaAIVoiceQPLLoggerProvider) {
    // createInitParams runs as an argument to this(), so its own checks run before the checks in
    // the main constructor. The location provider becomes a LocationDeviceContextProvider, and a
    // null provider stays null.
    this(
        createInitParams(
            clientId,
            clientVersion,
            scheduledExecutor,
            audioInput,
            audioPlayer,
            metaAIVoiceListener),
        scheduledExecutor,
        audioInput,
        audioPlayer,
        metaAIVoiceListener,
        aiLocationProvider != null ? new LocationDeviceContextProvider(aiLocationProvider) : null,
        metaAIVoiceQPLLoggerProvider);
  }

  /**
   * Initializes a native instance of the client.
   *
   * @param initParams {@link OacrInitParams} object encoded information relevant for initializing
   *     the native instance.
   * @param scheduledExecutorFactory The {@link AndroidAsyncExecutorFactory} to be used for
   *     scheduling tasks
   * @param audioInput The {@link AudioInput} to be used to feed incoming user queries to the
   *     client.
   * @param audioPlayer The {@link AudioPlayer} to be used for playing Meta AI audio responses.
   * @param metaAIVoiceListener The {@link MetaAIVoiceListener} to be used for receiving Meta AI
   *     responses.
   * @param metaAIVoiceDeviceContextProvider The {@link MetaAIVoiceDeviceContextProvider} for
   *     providing device context for Meta AI interactions.
   * @param metaAIVoiceQPLLoggerProvider The {@link MetaAIVoiceQPLLoggerProvider } for provding QPL
   *     logging capabilities.
   * @return A {@link HybridData} that represents the native instance of the client.
   */
  private final native HybridData initHybrid(
      byte[] initParams,
      AndroidAsyncExecutorFactory scheduledExecutorFactory,
      AudioInput audioInput,
      AudioPlayer audioPlayer,
      MetaAIVoiceListener metaAIVoiceListener,
      MetaAIVoiceDeviceContextProvider metaAIVoiceDeviceContextProvider,
      MetaAIVoiceQPLLoggerProvider metaAIVoiceQPLLoggerProvider);

  /**
   * Starts a new Meta AI interaction with the given voice interaction ID.
   *
   * @param localVoiceInteractionId The identification string associated with this interaction.
   * @param mode The numeric mode passed along with this interaction.
   */
  public final native void startInteraction(
      String localVoiceInteractionId, int mode);

  /**
   * Stops active Meta AI interactions for the corresponding {@link MetaAIVoiceClient}.
   */
  public final native void stopInteraction();

  /**
   * Updates the client with the current network status.
   *
   * @param networkStatus The current network status code.
   */
  public final native void onNetworkStatusChanged(int networkStatus);

  /**
   * Shuts down and cleans up the instance of the client.
   *
   * <p>Usage: Call this method when the client instance is no longer needed.
   */
  public final native void shutdown();

  static {
    // Runs when the class initializes, before any native method can be called, and after Companion
    // is set up.
    NativeLibLoader.load("air_metaaivoice_jni");
  }

  /**
   * Creates the necessary initialization parameters for the MetaAIVoiceClient.
   *
   * @param clientId The client identification.
   * @param clientVersion The client version.
   * @param scheduledExecutor The {@link ScheduledExecutorService} to be used for scheduling tasks.
   * @param audioInput The {@link AudioInput} to be used to feed incoming user queries to the
   *     client.
   * @param audioPlayer The {@link AudioPlayer} to be used for playing Meta AI audio responses.
   * @param metaAIVoiceListener The {@link MetaAIVoiceListener} to be used for receiving Meta AI
   *     responses.
   * @return The initialization parameters needed for the native implementation of this client.
   */
  private static OacrInitParams createInitParams(
      String clientId,
      String clientVersion,
      ScheduledExecutorService scheduledExecutor,
      AudioInput audioInput,
      AudioPlayer audioPlayer,
      MetaAIVoiceListener metaAIVoiceListener) {
    // scheduledExecutor, audioInput, audioPlayer and the listener are only checked here and are
    // never written into the params.
    Preconditions2.checkNotNull3(clientId, clientVersion, scheduledExecutor);
    Preconditions2.checkNotNull2(audioInput, audioPlayer);
    Preconditions2.checkNotNullParameter(metaAIVoiceListener, 5);
    OacrInitParamsBuilder builder = new OacrInitParamsBuilder();
    // The builder's values are filled by slot index.
    Object[] fields = builder.fields;
    fields[9] = clientId;
    fields[10] = clientVersion;
    fields[19] = "prod";
    fields[1] = "en_US";
    fields[3] = "VoiceSDKProtoLib";
    fields[0] = "assistant_stella";
    OacrInitParams init_params = builder.build();
    // The built params are checked before the main constructor serializes them.
    Preconditions2.checkNotNull(init_params);
    return init_params;
  }
}
