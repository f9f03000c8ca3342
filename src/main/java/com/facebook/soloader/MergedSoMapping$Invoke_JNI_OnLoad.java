/*
 * Declares one static, argument-free native method per library-style name, each returning an int,
 * so Java code can reach a native routine tied to that name without holding any object. The class
 * keeps no fields and no state. Every body lives in native code and is bound through JNI: either
 * the runtime finds a symbol built from this class name and the method name, or native code
 * registers the function explicitly. A call made before such a binding exists throws
 * UnsatisfiedLinkError instead of returning a value.
 */
package com.facebook.soloader;

/**
 * The '$' in this class name is an ordinary identifier character, and JNI symbol lookup escapes it
 * as _00024 while each underscore becomes _1. The short symbol for the first method below is
 * therefore
 * Java_com_facebook_soloader_MergedSoMapping_00024Invoke_1JNI_1OnLoad_libair_1audio_1jni_1so. No
 * constructor is declared, so the compiler supplies a public no-argument one, although no method
 * here needs an instance.
 */
public class MergedSoMapping$Invoke_JNI_OnLoad {
    /**
     * Returns whatever int the bound native function produces. No Java code here constrains or
     * checks that value, so its range and meaning are set entirely on the native side.
     */
    public static native int libair_audio_jni_so();

    public static native int libair_executors_jni_so();

    public static native int libair_metaaivoice_jni_so();

    public static native int libair_streams_jni_so();

    public static native int libappstatesyncer_jni_so();

    /**
     * Linking is resolved lazily at the first call, not when the class loads, unless native code
     * has already registered the function. A method whose symbol is unavailable fails only when it
     * is invoked, and that failure does not affect the other methods.
     */
    public static native int libarvr_third_party_flatcc_flatcc_so();

    public static native int libarvr_third_party_flatcc_flatccrt_so();

    public static native int libarvr_third_party_opus_opus_so();

    public static native int libasyncexecutor_so();

    public static native int libauxiliary_database_configMCFBridgejni_so();

    /**
     * Digits in a method name pass through JNI mangling unchanged, so this method binds to a
     * symbol ending in libclassid1000_1so. Each numbered variant near it is a separate method with
     * its own symbol.
     */
    public static native int libclassid1000_so();

    public static native int libclassid1100_so();

    public static native int libclassid800_so();

    public static native int libclassid810_so();

    public static native int libclassid900_so();

    public static native int libclassid_so();

    public static native int libcomponents_loggerMCFBridgejni_so();

    public static native int libdextricks_early_so();

    public static native int libdistribgw_jni_so();

    public static native int libdouble_conversion_so();

    public static native int libfb_jpegturbo_so();

    public static native int libfb_so();

    /**
     * Mangling turns this name into libfb_1sqlite_13500300_1so. The _1 escape always stands for a
     * single underscore, so the digits that follow it are read literally and do not change the
     * escape.
     */
    public static native int libfb_sqlite_3500300_so();

    public static native int libfbacore_jni_so();

    /**
     * During lookup, the runtime tries the short symbol and then a long form that appends a double
     * underscore and the argument signature, used to tell overloads apart. With no parameters and
     * no overloads here, the short form is enough.
     */
    public static native int libfbandroid_java_com_facebook_assistant_oacr_jni_resourceSystem_resource_system_so();

    public static native int libfbgloginit_so();

    public static native int libfbjni_kt_so();

    public static native int libfbjni_so();

    public static native int libfbsofterror_so();

    public static native int libfbsystrace_so();

    public static native int libfitness_so();

    public static native int libfmt_so();

    public static native int libglog_so();

    public static native int libimagepipeline_so();

    public static native int libjniexecutors_so();

    public static native int libjniperflogger_so();

    public static native int libliger_multiconnector_so();

    public static native int libliger_native_so();

    public static native int libliger_so();

    public static native int libmcftypeholder_so();

    public static native int libmcicomponentattributionlogger_jni_so();

    public static native int libmciqpl_jni_so();

    public static native int libmnscertificateverifier_so();

    public static native int libmobileconfig_jni_so();

    public static native int libmodels_common_so();

    public static native int libmodels_core_so();

    public static native int libmsysMessengerCoreUtilsAndroidFileManagerSupport_so();

    /**
     * Because each method is static, the native function receives the class reference as its
     * second argument in place of an object instance. Native code therefore cannot reach
     * per-object state through these calls.
     */
    public static native int libmsysjni_so();

    public static native int libmsysjnidasm_so();

    public static native int libmsysjniinfra_so();

    public static native int libmsysjniinfrafilemanager_so();

    public static native int libmsysjniinfrajsonserialization_so();

    public static native int libmsysjniinframinimal_so();

    public static native int libmsysjniinfranosqlite_so();

    public static native int libmsysjniutils_so();

    public static native int libnative_filters_so();

    public static native int libnative_imagetranscoder_so();

    public static native int libnavigation_so();

    public static native int libnetworkMCFBridgejni_so();

    public static native int libnetwork_api_jni_so();

    public static native int liboacr_api_jni_so();

    public static native int liboacr_audio_input_jni_so();

    public static native int liboacr_audio_output_jni_so();

    public static native int liboacr_console_logging_jni_so();

    public static native int liboacr_jni_so();

    public static native int liboacr_jsender_so();

    public static native int liboacr_oculus_sdk_trim_jni_so();

    public static native int liboacr_rpc_jni_so();

    public static native int liboacr_runtime_sanitizer_jni_so();

    public static native int liboacr_screen_jni_so();

    public static native int liboacr_utils_jni_so();

    public static native int libpapaya_hash_so();

    public static native int libpapaya_log_so();

    public static native int libpapaya_so();

    public static native int libperfettoondeviceapi_so();

    public static native int libperfettoondeviceglue_so();

    public static native int libprofiloextapi_so();

    public static native int libproxygen_http_header_so();

    public static native int libproxygen_lib_utils_compression_so();

    public static native int libproxygen_lib_utils_conn_quality_so();

    public static native int libproxygen_lib_utils_crypt_so();

    public static native int libproxygen_lib_utils_logging_so();

    public static native int libproxygen_structured_headers_so();

    public static native int librs_api_jni_so();

    public static native int librs_client_jni_so();

    public static native int librs_streameventhandler_jni_so();

    public static native int librs_streamref_jni_so();

    public static native int libshare_location_so();

    public static native int libsimplejni_so();

    public static native int libsodium_so();

    public static native int libstreamid_jni_so();

    /**
     * A doubled underscore in a method name, as in base__log_severity, is mangled as _1_1. It
     * therefore cannot be confused with the double-underscore separator that JNI places before an
     * argument signature in the long symbol form.
     */
    public static native int libthird_party_abseil_cpp_base__log_severity_so();

    public static native int libthird_party_abseil_cpp_base__malloc_internal_so();

    public static native int libthird_party_abseil_cpp_base__raw_logging_internal_so();

    public static native int libthird_party_abseil_cpp_base__spinlock_wait_so();

    public static native int libthird_party_abseil_cpp_base__strerror_so();

    public static native int libthird_party_abseil_cpp_base__throw_delegate_so();

    public static native int libthird_party_abseil_cpp_base__tracing_internal_so();

    /**
     * This method and the names that extend it after a double underscore are independent
     * declarations. JNI treats libthird_party_abseil_cpp_base_so and
     * libthird_party_abseil_cpp_base__log_severity_so as unrelated symbols, so binding one never
     * binds another.
     */
    public static native int libthird_party_abseil_cpp_base_so();

    public static native int libthird_party_abseil_cpp_cctz__civil_time_so();

    public static native int libthird_party_abseil_cpp_cctz__time_zone_so();

    public static native int libthird_party_abseil_cpp_container__hashtablez_sampler_so();

    public static native int libthird_party_abseil_cpp_container__raw_hash_set_so();

    public static native int libthird_party_abseil_cpp_crc__cpu_detect_so();

    public static native int libthird_party_abseil_cpp_crc__crc32c_so();

    public static native int libthird_party_abseil_cpp_crc__crc_cord_state_so();

    public static native int libthird_party_abseil_cpp_crc__crc_internal_so();

    public static native int libthird_party_abseil_cpp_debugging__borrowed_fixup_buffer_so();

    public static native int libthird_party_abseil_cpp_debugging__debugging_internal_so();

    public static native int libthird_party_abseil_cpp_debugging__decode_rust_punycode_so();

    public static native int libthird_party_abseil_cpp_debugging__demangle_internal_so();

    public static native int libthird_party_abseil_cpp_debugging__demangle_rust_so();

    public static native int libthird_party_abseil_cpp_debugging__examine_stack_so();

    public static native int libthird_party_abseil_cpp_debugging__leak_check_so();

    public static native int libthird_party_abseil_cpp_debugging__stacktrace_so();

    public static native int libthird_party_abseil_cpp_debugging__symbolize_so();

    public static native int libthird_party_abseil_cpp_debugging__utf8_for_code_point_so();

    public static native int libthird_party_abseil_cpp_flags__commandlineflag_internal_so();

    public static native int libthird_party_abseil_cpp_flags__commandlineflag_so();

    public static native int libthird_party_abseil_cpp_flags__config_so();

    public static native int libthird_party_abseil_cpp_flags__flag_internal_so();

    public static native int libthird_party_abseil_cpp_flags__marshalling_so();

    public static native int libthird_party_abseil_cpp_flags__private_handle_accessor_so();

    public static native int libthird_party_abseil_cpp_flags__program_name_so();

    public static native int libthird_party_abseil_cpp_flags__reflection_so();

    public static native int libthird_party_abseil_cpp_hash__city_so();

    /**
     * Names that share a prefix, such as hash and hash__city, are resolved separately. The order
     * of declarations in this class has no effect on lookup or on which function a call reaches.
     */
    public static native int libthird_party_abseil_cpp_hash_so();

    public static native int libthird_party_abseil_cpp_log__globals_so();

    public static native int libthird_party_abseil_cpp_log__internal__check_op_so();

    public static native int libthird_party_abseil_cpp_log__internal__conditions_so();

    public static native int libthird_party_abseil_cpp_log__internal__fnmatch_so();

    public static native int libthird_party_abseil_cpp_log__internal__format_so();

    public static native int libthird_party_abseil_cpp_log__internal__globals_so();

    public static native int libthird_party_abseil_cpp_log__internal__log_message_so();

    public static native int libthird_party_abseil_cpp_log__internal__log_sink_set_so();

    public static native int libthird_party_abseil_cpp_log__internal__nullguard_so();

    public static native int libthird_party_abseil_cpp_log__internal__proto_so();

    public static native int libthird_party_abseil_cpp_log__internal__structured_proto_so();

    public static native int libthird_party_abseil_cpp_log__internal__vlog_config_so();

    public static native int libthird_party_abseil_cpp_log__log_entry_so();

    public static native int libthird_party_abseil_cpp_log__log_sink_so();

    public static native int libthird_party_abseil_cpp_numeric__int128_so();

    public static native int libthird_party_abseil_cpp_profiling__exponential_biased_so();

    public static native int libthird_party_abseil_cpp_strings__cord_internal_so();

    public static native int libthird_party_abseil_cpp_strings__cord_so();

    public static native int libthird_party_abseil_cpp_strings__cordz_functions_so();

    public static native int libthird_party_abseil_cpp_strings__cordz_handle_so();

    public static native int libthird_party_abseil_cpp_strings__cordz_info_so();

    public static native int libthird_party_abseil_cpp_strings__internal_so();

    public static native int libthird_party_abseil_cpp_strings__str_format_internal_so();

    public static native int libthird_party_abseil_cpp_strings_so();

    public static native int libthird_party_abseil_cpp_synchronization__graphcycles_internal_so();

    public static native int libthird_party_abseil_cpp_synchronization__kernel_timeout_internal_so();

    public static native int libthird_party_abseil_cpp_synchronization_so();

    public static native int libthird_party_abseil_cpp_time_so();

    public static native int libthird_party_boost_boost_atomic_so();

    public static native int libthird_party_boost_boost_chrono_so();

    public static native int libthird_party_boost_boost_context_so();

    public static native int libthird_party_boost_boost_contract_so();

    public static native int libthird_party_boost_boost_exception_so();

    public static native int libthird_party_boost_boost_filesystem_so();

    public static native int libthird_party_boost_boost_random_so();

    public static native int libthird_party_boost_boost_regex_so();

    public static native int libthird_party_boost_boost_serialization_so();

    public static native int libthird_party_boost_boost_system_so();

    public static native int libthird_party_boost_boost_thread_so();

    public static native int libthird_party_googletest_HEAD_gtest_so();

    public static native int libthird_party_googletest_tpxintegration_meta_result_reporter_so();

    public static native int libthird_party_perfetto_perfetto_sdk_so();

    public static native int libthird_party_re2_2025_11_05_re2_so();

    public static native int libxanalyticsadapter_jni_so();

    public static native int libxplat_messaging_client_components_logger_killswitch_interface_MCICHAKillswitch_so();

    public static native int libxplat_messaging_client_components_logger_plugin_support_so();

    public static native int libxplat_papaya_client_platform_android_android_so();

    public static native int libxplat_third_party_jsoncpp_jsoncpp_so();

    /**
     * Adding a name means declaring another static native method with the same no-argument int
     * signature here. The native side must then supply or register a function under the matching
     * mangled name. Renaming a method without changing the native side breaks its binding at the
     * next call.
     */
    public static native int libxxhash_so();
}
