package app.assistant;

import android.content.SharedPreferences;

import com.facebook.debug.tracer.Tracer;
import com.facebook.mobileconfig.factory.MobileConfigUnsafeContext;

/**
 * Copies the current MobileConfig values into the assistant preferences.
 */
public final class AssistantConfigUpdater {
    /**
     * Mode 0 is Context.MODE_PRIVATE. The field is set at construction, so AppContext.get() must
     * already return a context by then.
     */
    public SharedPreferences preferences = AppContext.get().getSharedPreferences("assistant_config", 0);

    public final void updateConfigs() {
        // Tracer.A01 and Tracer.A00 bracket the whole write, so keep any added work between them.
        Tracer.A01("updateConfigs");
        // The context is fetched on every call, so each update uses whatever
        // ConfigContextProvider.current() returns at that moment.
        MobileConfigUnsafeContext context = ConfigContextProvider.current();

        SharedPreferences preferences = this.preferences;
        // Every key in this chain is put on each call. Each put type must match the getter its
        // readers use; SmartComposeDefaults, for example, reads smart_compose_time_step with
        // getLong and smart_compose_pred_threshold with getFloat. Doubles from A6r are narrowed to
        // float. The emoji model version is narrowed from long to int, which keeps only the low 32
        // bits. Several keys get constants instead of config values, such as
        // num_is_busy_before_reset = 3 and smart_keyboard_personalization_experiment_model_version
        // = 16. The last boolean, voice_interaction_handler_enabled, is not chained; it is handed
        // to CommonHelpers.putBooleanApply together with the editor.
        CommonHelpers.putBooleanApply(preferences.edit().putBoolean("enabled", context.A6A(2342153311274205203L)).putBoolean("voice_commands_disabled", context.A6A(36310302060773396L)).putBoolean("os_version_enabled", true).putBoolean("reset_if_busy", true).putLong("num_is_busy_before_reset", 3L).putBoolean("enable_transcription", context.A6A(2342153311275647001L)).putBoolean("enable_device_privacy_identifier", context.A6A(36310302064967728L)).putInt("evaluate_smart_keyboard_models", 15).putString("smart_keyboard_model_name", context.A95(36873252021141519L)).putLong("smart_keyboard_model_version", context.A7m(36591777044627470L)).putString("smart_keyboard_model_asset_name", context.A95(36873252021665810L)).putString("smart_keyboard_vocab_path", context.A95(36873252021731347L)).putString("smart_keyboard_allow_list_path", context.A95(36873252021796884L)).putString("smart_keyboard_supplemental_vocab_path", context.A95(36873252024811546L)).putBoolean("fa_system_health_wipe_data_enabled", context.A6A(36310302066343993L)).putFloat("smart_keyboard_autocorrection_prune_threshold", (float) context.A6r(37154727001587717L)).putBoolean("smart_keyboard_personalization_training_enabled", context.A6A(36310302066606139L)).putBoolean("smart_keyboard_enable_personalization", context.A6A(36310302068572227L)).putString("smart_keyboard_personalization_model_name", context.A95(36873252020092941L)).putLong("smart_keyboard_personalization_model_version", context.A7m(36591777043447821L)).putBoolean("smart_keyboard_personalization_experiment_enabled", context.A6A(36310302073749590L)).putString("smart_keyboard_personalization_experiment_model_name", context.A95(36873252027236380L)).putLong("smart_keyboard_personalization_experiment_model_version", 16L).putFloat("smart_keyboard_personalization_model_coeff", 0.06f).putBoolean("asr_personalization_training_enabled", false).putString("asr_personalization_model_name", context.A95(36873252026187803L)).putLong("asr_personalization_model_version", 1L).putBoolean("smart_keyboard_use_people_static_suggestion", false).putBoolean("smart_keyboard_use_browser_static_suggestion", context.A6A(36310302070603849L)).putBoolean("smart_keyboard_use_vanilla_trie", context.A6A(36310302070865995L)).putBoolean("smart_keyboard_separate_comm_domain", context.A6A(36310302073618517L)).putBoolean("smart_keyboard_use_suggestion_num_expansion", context.A6A(36310302072569934L)).putBoolean("assistant_oc_dgw_enabled", true).putBoolean("increase_dgw_callback_thread_count", context.A6A(36310302073487443L)).putBoolean("assistant_oc_nmlml_download_service_enabled", context.A6A(2342153311283642439L)).putLong("smart_compose_beam_size", context.A7m(36591777046069263L)).putLong("smart_compose_time_step", context.A7m(36591777046396946L)).putLong("smart_compose_pred_max_num", context.A7m(36591777046134800L)).putLong("smart_compose_pred_min_char_len", context.A7m(36591777046265873L)).putFloat("smart_compose_pred_threshold", (float) context.A6r(37154726999621636L)).putFloat("smart_compose_ood_threshold", (float) context.A6r(37154726999425027L)).putBoolean("smart_compose_complete_sentence", context.A6A(36310302069227589L)).putString("smart_compose_native_ranker_type", context.A95(36873252024156183L)).putBoolean("smart_compose_enable_odi", context.A6A(36310302072045645L)).putFloat("smart_compose_odi_threshold", (float) context.A6r(37154727002243079L)).putBoolean("dictation_submit_feedback_audio_enabled", context.A6A(36310302067327038L)).putString("smart_compose_vr_model_resource_override", context.A95(36873252018454533L)).putString("smart_compose_vr_vocab_resource_override", context.A95(36873252018520070L)).putString("smart_compose_vr_vocab_allowlist_resource_override", context.A95(36873252018585607L)).putString("smart_compose_vr_input_block_phrase_resource_override", context.A95(36873252018651144L)).putString("smart_compose_vr_suggestion_block_phrase_resource_override", context.A95(36873252018716681L)).putBoolean("enable_smart_keyboard_emoji", context.A6A(36310302066081846L)).putString("smart_keyboard_emoji_model_name", context.A95(36873252023173141L)).putInt("smart_keyboard_emoji_model_version", (int) context.A7m(36591777046528019L)).putBoolean("is_in_aoo_expt_launch_holdout", context.A6A(36310302066278456L)).putBoolean("oc_assistant_enable_ww_gen_two", context.A6C(MobileConfigOptions.DEFAULT_OPTIONS, 36310302067589185L)).putString("oc_assistant_next_gen_ww", context.A95(36873252021075982L)).putString("oc_assistant_next_gen_ww_verification", context.A95(36873252028219421L)).putString("oc_assistant_next_gen_ww_noun", context.A95(36873252021469201L)).putBoolean("is_unified_open_resource_enabled", context.A6A(36310302070014024L)).putBoolean("skip_device_context_for_asr", context.A6A(36310302070669386L)).putString("smart_keyboard_emoji_model_asset_name", context.A95(36873252024680472L)).putString("smart_keyboard_emoji_vocab_path", context.A95(36873252024746009L)).putFloat("smart_keyboard_emoji_triggering_threshold", (float) context.A6r(37154727001784326L)).putBoolean("smart_keyboard_use_custom_dictionary", context.A6A(36310302072635471L)).putBoolean("enable_capture_device_context", context.A6A(36310302073159762L)).putString("social_app_contexts", context.A95(36873252019961868L)).putBoolean("enable_wakeword_appop", true).putBoolean("multimodal_ai_enabled", context.A6A(36310302074208343L)).putBoolean("sg_server_dgw_enabled", context.A6A(36310302074273880L)), "voice_interaction_handler_enabled", context.A6A(36310302074470489L));
        Tracer.A00();
    }
}
