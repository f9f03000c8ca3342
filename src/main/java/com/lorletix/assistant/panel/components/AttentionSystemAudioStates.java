package com.lorletix.assistant.panel.components;

import com.lorletix.assistant.R;

/** The sounds of the assistant's attention system, one per state. */
public enum AttentionSystemAudioStates {
    WAKE(R.raw.fba_oculus_wake),
    LISTENING(R.raw.oculus_dictation_mic_on),
    IDLE(R.raw.oculus_dictation_mic_off),
    SUCCESS(R.raw.fba_oculus_confirmation),
    FAILURE(R.raw.fba_oculus_inactive);

    private final int res;

    AttentionSystemAudioStates(int res) {
        this.res = res;
    }

    /** The raw resource of the state's sound. */
    public int getRes() {
        return res;
    }
}
