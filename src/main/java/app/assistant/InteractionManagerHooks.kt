package app.assistant

import com.lorletix.assistant.metaai.interaction.InteractionManager

/**
 * Hooks the interaction manager into the gesture audio input: it registers itself as a listener
 * there, and the input tells the manager when it starts listening.
 */
class InteractionManagerHooks(@JvmField val manager: InteractionManager) {
  init {
    (ScopeRegistry.getOrCreate(manager.context, ContextKeys.GESTURE_AUDIO_INPUT) as GestureAudioInput)
        .listeners
        .add(this)
  }
}
