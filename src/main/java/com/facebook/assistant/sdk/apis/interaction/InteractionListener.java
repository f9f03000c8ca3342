/*
 * Base callback type for interaction events. Every method has an empty body, so a subclass
 * overrides only the events it needs and the rest do nothing. NativeInteractionListener forwards
 * only stateChanged, interactionCompleted and onTranscription to an instance of this class.
 */
package com.facebook.assistant.sdk.apis.interaction;

import com.facebook.assistant.oacr.utils.OacrPromise;
import com.facebook.assistant.sdk.thrift.InteractionMetadata;
import com.facebook.assistant.sdk.thrift.TranscriptionDesc;

import java.nio.ByteBuffer;

public class InteractionListener {
	public InteractionListener() {
	}

	public void onTtsMessage(String interactionId, String message) {
	}

	public void onTranscription(TranscriptionDesc transcription) {
	}

	public void onAction(String interactionId, ByteBuffer actionId, String actionType, boolean isStreamingTts, boolean hasFollowup, boolean hasRemoteAction, String debugInfo) {
	}

	public void onIntermediateVoiceAction(String interactionId, ByteBuffer actionId, String actionType, boolean isStreamingTts, boolean hasFollowup, String debugInfo) {
	}

	public void onKeywordVerificationComplete(int state, String interactionId, String errorMessage) {
	}

	public void onUserMedia(String interactionId, String mediaId, String uri, ByteBuffer metadataHyperThrift) {
	}

	public void onBotMedia(String interactionId, String mediaId, String uri, ByteBuffer metadataHyperThrift) {
	}

	public void onVoiceStateUpdate(String interactionId, String deviceId, String state, String debugInfo, int streamSampleRate) {
	}

	/**
	 * The default body leaves the promise uncompleted.
	 */
	public void onRemoteAction(String interactionId, String actionId, ByteBuffer inputHyperThrift, OacrPromise promise, String debugInfo) {
	}

	public void stateChanged(String interactionId, int state) {
	}

	public void interactionCompleted(InteractionMetadata metadata) {
	}

	/**
	 * The int argument is ignored; this constructor behaves like the no-argument one.
	 */
	public InteractionListener(int i) {
	}
}
