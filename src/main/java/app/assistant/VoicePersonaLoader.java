package app.assistant;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The view model of the voice selection screen: the voices offered ({@link #personas}) as shown,
 * with the stored selection marked ({@link #personasState}); playing a voice's preview; saving the
 * selection to the assistant's preferences (through {@link #prefsProvider}).
 */
public final class VoicePersonaLoader {
    public final Context context;
    /** The voices offered. */
    public final List personas;
    /** The voices as shown: a list of {@link VoicePersona}. */
    public final MutableStateFlow personasState = StateFlowKt.MutableStateFlow(new ArrayList());
    /** {@link #personasState}, read-only. */
    public final StateFlow stateFlow = personasState;
    /** Provides the {@link AssistantPrefsReader}. */
    public final ScopedProvider prefsProvider;
    /** Counts the loads of the list; a preview started before the latest load is stale. */
    public volatile long loadId;
    /** The preview playback in progress, or null. */
    public Job job;
    private boolean initialized;

    public VoicePersonaLoader(Context context, List personas, ScopedProvider prefsProvider) {
        this.context = context;
        this.personas = personas;
        this.prefsProvider = prefsProvider;
    }

    /** Loads the list the first time it is needed (body 15 of {@link AssistantStateSuspendLambda}). */
    public synchronized void ensureInitialized() {
        if (initialized) {
            return;
        }
        initialized = true;
        loadId++;
        new AssistantStateSuspendLambda(this, null, 15).invokeSuspend(Unit.INSTANCE);
    }

    /** Puts persona in place of the shown voice with the same id. */
    public static void updatePersonaInState(VoicePersona persona, VoicePersonaLoader loader) {
        Object current;
        List updated;
        do {
            current = loader.personasState.getValue();
            updated = new ArrayList();
            for (Object item : (List) current) {
                updated.add(((VoicePersona) item).id.equals(persona.id) ? persona : item);
            }
        } while (!loader.personasState.compareAndSet(current, updated));
    }
}
