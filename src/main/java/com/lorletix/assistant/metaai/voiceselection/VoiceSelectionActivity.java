package com.lorletix.assistant.metaai.voiceselection;

import app.assistant.CallbackAdapter;
import app.assistant.CompositionLambda;
import app.assistant.ContextKeys;
import app.assistant.FloatSupplier;
import app.assistant.LazyValueFactory;
import app.assistant.MethodRefAdapter;
import app.assistant.TtsPersona;
import app.assistant.ViewerContextProvider;
import app.assistant.VoicePersona;
import app.assistant.VoicePersonaLoader;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.lorletix.ocui.activity.OCComponentActivity;

import com.facebook.auth.viewercontext.ViewerContext;

import X.ViewerContextHolder;

import java.util.ArrayList;
import java.util.List;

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
        // The voices offered are the signed-in user's TTS personas in the device locale, the ones
        // that the speech requests choose from; with nobody signed in, none.
        List personas = new ArrayList();
        ViewerContextProvider provider = ViewerContextHolder.getProviders().getValue();
        ViewerContext viewer = provider != null ? provider.getViewerContext() : null;
        if (viewer != null && viewer.userId != null) {
            for (Object row : CallbackAdapter.localePersonas(viewer.userId)) {
                TtsPersona persona = (TtsPersona) row;
                personas.add(new VoicePersona(persona.id, persona.id, persona.name, persona.description, persona.sampleUrl, persona.selected, false));
            }
        }
        viewModel = new VoicePersonaLoader(this, personas, LazyValueFactory.create(ContextKeys.PREFS_PROVIDER));
        viewModel.ensureInitialized();
        FloatSupplier finish = new MethodRefAdapter(this, 7)::invoke;
        ComponentActivity.setContent(this, new CompositionLambda(viewModel, finish, 0, 3), 1503206127);
    }
}
