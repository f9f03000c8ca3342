package com.lorletix.assistant.metaai.voiceselection;

import app.assistant.CompositionLambda;
import app.assistant.ContextKeys;
import app.assistant.FloatSupplier;
import app.assistant.LazyValueFactory;
import app.assistant.MethodRefAdapter;
import app.assistant.VoicePersonaLoader;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.lorletix.ocui.activity.OCComponentActivity;

import java.util.ArrayList;

/**
 * The voice selection screen, started with the signed-in user's token (extra access_token) when
 * Settings asks for it and the headset is online. It shows the voice picker over its model, which
 * saves the chosen voice; saving or cancelling finishes the activity.
 */
public class VoiceSelectionActivity extends OCComponentActivity {
    public VoicePersonaLoader viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No file lists the voices offered (see README): the model gets none.
        viewModel = new VoicePersonaLoader(this, new ArrayList(), LazyValueFactory.create(ContextKeys.PREFS_PROVIDER));
        viewModel.ensureInitialized();
        FloatSupplier finish = new MethodRefAdapter(this, 7)::invoke;
        ComponentActivity.A03(this, new CompositionLambda(viewModel, finish, 0, 3), 1503206127);
    }
}
