package com.lorletix.assistant.metaai.voiceselection;

import android.app.Activity;

/**
 * The voice selection screen, started with the signed-in user's token (extra access_token) when
 * Settings asks for it and the headset is online.
 */
public class VoiceSelectionActivity extends Activity {
}
