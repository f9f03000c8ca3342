package com.lorletix.assistant.nux.v3;

import android.app.Activity;

/**
 * The assistant's first-run flow under its legacy name. The legacy service shows that flow as
 * {@code metaai.nux.MetaAINUXActivity}, as the first-run receiver does.
 */
public class AssistantNuxActivity extends Activity {
}
