/*
 * Callback that receives a success flag when voice settings initialization completes.
 */
package app.assistant;

public interface TtsVoiceSettingsListener {

	void onTtsVoiceSettingsInitComplete(boolean success);
}
