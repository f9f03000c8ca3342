package com.lorletix.assistant.nux.v3;

import android.app.Activity;

/**
 * The assistant's first-run flow, started with the signed-in user's token (extra access_token)
 * when a voice activation still needs the user to acknowledge privacy.
 */
public class AssistantNuxActivity extends Activity {
}
