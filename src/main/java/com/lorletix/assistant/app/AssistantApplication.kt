/*
 * Sets up the process-wide application context and the native library loader when the application
 * is created. onCreate first records the application and a context wrapper in AppContext. Unless
 * SoLoaderState reports it is already initialized, it reads manifest metadata to decide whether
 * native loading is enabled and classifies the app from its ApplicationInfo flags. It then stores
 * the context and source objects in SoLoaderState, builds the source array under SoLoaderState's
 * write lock and publishes one delegate to SoLoaderDelegateHolder. Disk writes are allowed on the
 * thread during this setup, and the earlier policy is restored afterwards.
 */
package com.lorletix.assistant.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import app.assistant.AppContext
import app.assistant.ApplicationLibSource
import app.assistant.ApplicationLoaderDelegate
import app.assistant.CommonUtils
import app.assistant.ContextHolder
import app.assistant.Logger2
import app.assistant.MiscUtils
import app.assistant.NativeLibLoader
import app.assistant.NativeLibSource
import app.assistant.ObjectFactories
import app.assistant.SoAbiHelper
import app.assistant.SoLoaderDelegate
import app.assistant.SoLoaderDelegateHolder
import app.assistant.SoLoaderLogger
import app.assistant.SoLoaderState
import app.assistant.SoSourceFallback
import app.assistant.SoSourceSetup
import app.assistant.StringUtil
import app.assistant.StringUtils
import app.assistant.SystemLoadSoSource
import app.assistant.SystemLoaderDelegate
import app.assistant.Tracer
import app.assistant.ValueHelpers
import java.io.IOException
import java.util.Arrays

/** Entry point for AUI */
public class AssistantApplication : Application() {
  public override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)
  }

    public override fun onCreate() {
        super.onCreate()
        // The identity check means the shared context and wrapper are assigned only the first time
        // this instance reaches onCreate; later calls leave them as they are.
        if (AppContext.application != this) {
            AppContext.application = this
            // If the lookup throws, the application itself is used, so the wrapper is never left
            // unset.
            val wrapper: ContextWrapper =
                try {
                    // applicationContext might be null in Application constructor.
                    if (getApplicationContext() == null) ContextHolder(this) else this
                } catch (e: Exception) {
                    this
                }
            AppContext.contextWrapper = wrapper
        }
        Logger2.setLogLevel(Log.VERBOSE)

        try {
            var appPackageName: String? = null
            // initFlags is only used in the final log line: it starts at 512 and becomes 520 (512
            // plus bit 8) when SoAbiHelper says direct loading is required.
            var initFlags = 512
            // The setup below runs only while SoLoaderState is not yet initialized; otherwise only
            // a warning is logged and execution goes straight on to the process-name lookup.
            if (SoLoaderState.isInitialized()) {
                Log.w("SoLoader", "SoLoader already initialized")
            } else {
                Log.w(
                    "SoLoader",
                    StringUtil.appendInt("Initializing SoLoader: ", ValueHelpers.newStringBuilder(), 512),
                )
                // The previous thread policy is kept here so the finally block can restore it even
                // when setup throws.
                val policy = StrictMode.allowThreadDiskWrites()
                var enabled = true
                try {
                    // The loader can be switched off through the manifest metadata.
                    val metaData: Bundle? =
                        try {
                            // appPackageName is set before the lookup so the warning in the catch
                            // can include it; 128 is PackageManager.GET_META_DATA, without which
                            // metaData would not be filled in.
                            appPackageName = getPackageName()
                            getPackageManager().getApplicationInfo(appPackageName, 128).metaData
                        } catch (e: Exception) {
                            Log.w(
                                "SoLoader",
                                StringUtils.concat3("Unexpected issue with package manager (", appPackageName, ")"),
                                e,
                            )
                            null
                        }
                    // A missing bundle or a missing key leaves loading enabled; only an explicit
                    // false disables it.
                    if (metaData != null && !metaData.getBoolean("com.facebook.soloader.enabled", true)) {
                        enabled = false
                    }
                    SoLoaderState.enabled = enabled
                    val loader: NativeLibLoader
                    if (!enabled) {
                        // Double-checked under the write lock: with loading disabled, an empty
                        // source array is installed only if no other thread installed one first.
                        if (SoLoaderState.soSources == null) {
                            val lock = SoLoaderState.sourcesLock
                            lock.writeLock().lock()
                            try {
                                if (SoLoaderState.soSources == null) {
                                    SoLoaderState.soSources = arrayOf<NativeLibSource>()
                                }
                            } finally {
                                MiscUtils.unlockWrite(lock)
                            }
                        }
                        if (Log.isLoggable("SoLoader", 2)) {
                            Log.v("SoLoader", "Init System Loader delegate")
                        }
                        // With loading disabled, a SystemLoaderDelegate is chosen and none of the
                        // context, application source or fallback state below is set.
                        loader = SystemLoaderDelegate(0)
                    } else {
                        var appType = SoLoaderState.appType
                        // A non-zero appType already in SoLoaderState is reused. Otherwise it is
                        // derived from ApplicationInfo.FLAG_SYSTEM (bit 1) and
                        // FLAG_UPDATED_SYSTEM_APP (0x80): flags 0x81 give 3, flags 0x01 give 2,
                        // and flags without bit 1 give 1 even when 0x80 is set.
                        if (appType == 0) {
                            // 1 = regular app, 2 = system app, 3 = updated system app
                            appType = 1
                            val appFlags = getApplicationInfo().flags
                            if ((appFlags and 1) != 0) {
                                appType = 2
                                if ((appFlags and 0x80) != 0) {
                                    appType = 3
                                }
                            }
                            SoLoaderLogger.log(
                                StringUtils.concatTwoInts("ApplicationInfo.flags is: ", " appType is: ", appFlags, appType),
                            )
                        }
                        SoLoaderState.appType = appType
                        if (SoAbiHelper.requiresDirectLoad(this, appType)) {
                            initFlags = 520
                        }
                        var context: Context = this
                        // The context, application source, fallback and default delegate are
                        // assigned together while the SoLoaderState class lock is held, so code
                        // that takes the same lock sees them as a set.
                        synchronized(SoLoaderState::class.java) {
                            val applicationContext: Context? = getApplicationContext()
                            if (applicationContext == null) {
                                StringUtils.warnConcat(
                                    "context.getApplicationContext returned null, holding reference to original context.ApplicationSoSource fallbacks to: ",
                                    getApplicationInfo().nativeLibraryDir,
                                    "SoLoader",
                                )
                            } else {
                                context = applicationContext
                            }
                            SoLoaderState.context = context
                            SoLoaderState.applicationSource = ApplicationLibSource(context)
                            val applicationInfo = context.getApplicationInfo()
                            var primaryCpuAbi: String? = null
                            // primaryCpuAbi is a hidden ApplicationInfo field read by reflection;
                            // if it is absent or not accessible, the error is only logged and the
                            // value stays null.
                            try {
                                primaryCpuAbi =
                                    ApplicationInfo::class.java.getDeclaredField("primaryCpuAbi")
                                        .get(applicationInfo) as String?
                            } catch (e: NoSuchFieldException) {
                                Log.e("SysUtil", "Cannot get primaryCpuAbi", e)
                            } catch (e: IllegalAccessException) {
                                Log.e("SysUtil", "Cannot get primaryCpuAbi", e)
                            }
                            // A null ABI is tolerated as long as the device reports at least one
                            // supported ABI; an empty list aborts onCreate with the exception
                            // built by ValueHelpers.newException.
                            if (primaryCpuAbi == null) {
                                val supportedAbis = SoAbiHelper.getSupportedAbis()
                                Log.w(
                                    "SysUtil",
                                    StringUtils.concat4(
                                        "Falling back to device supported ABIs: ",
                                        Arrays.toString(supportedAbis),
                                        ", nativeLibraryDir: ",
                                        applicationInfo.nativeLibraryDir,
                                    ),
                                )
                                if (supportedAbis.size <= 0) {
                                    throw ValueHelpers.newException("No supported ABIs found on this device")
                                }
                            }
                            val applicationSource = SoLoaderState.applicationSource
                            SoLoaderState.sourceFallback = SoSourceFallback(applicationSource)
                            // An existing delegate is kept, so one installed before this point is
                            // not replaced by the default.
                            if (SoLoaderState.loaderDelegate == null) {
                                val setup = SoSourceSetup(0)
                                SoLoaderState.loaderDelegate = ApplicationLoaderDelegate(setup)
                            }
                        }
                        // Double-checked again under the write lock, so only the first thread to
                        // get here builds and publishes the source array.
                        if (SoLoaderState.soSources == null) {
                            val lock = SoLoaderState.sourcesLock
                            lock.writeLock().lock()
                            try {
                                if (SoLoaderState.soSources == null) {
                                    val sources: ArrayList<NativeLibSource> = ValueHelpers.newArrayList()
                                    val systemSource = SystemLoadSoSource(0)
                                    SoLoaderLogger.log(
                                        CommonUtils.appendObject(
                                            systemSource,
                                            "adding systemLoadWrapper source: ",
                                            ValueHelpers.newStringBuilder(),
                                        ),
                                    )
                                    // Index 0 puts the system source at the front of the list.
                                    sources.add(0, systemSource)
                                    val soSources = sources.toArray(arrayOfNulls<NativeLibSource>(sources.size))
                                    // The lock is reentrant: this leaves the hold count unchanged.
                                    lock.writeLock().lock()
                                    MiscUtils.unlockWrite(lock)
                                    // Sources are logged and traced from last to first. Each trace
                                    // section is opened and closed at once, so it marks only the
                                    // source's class name and not any real preparation time.
                                    var index = soSources.size - 1
                                    while (index >= 0) {
                                        val builder = ValueHelpers.newStringBuilder().append("Preparing SO source: ")
                                        val message = MiscUtils.appendToString(soSources[index], builder)
                                        if (Log.isLoggable("SoLoader", 4)) {
                                            Log.i("SoLoader", message)
                                        }
                                        Tracer.beginSection("SoLoader", "_", StringUtil.className(soSources[index]))
                                        Tracer.endSection()
                                        index--
                                    }
                                    // The array is published and sourcesVersion is incremented
                                    // while the write lock is still held.
                                    SoLoaderState.soSources = soSources
                                    SoLoaderState.sourcesVersion.getAndIncrement()
                                    SoLoaderLogger.log(
                                        StringUtils.concatIntBetween(
                                            "init finish: ",
                                            " SO sources prepared",
                                            SoLoaderState.soSources.size,
                                        ),
                                    )
                                }
                            } finally {
                                MiscUtils.unlockWrite(lock)
                            }
                        }
                        if (Log.isLoggable("SoLoader", 2)) {
                            Log.v("SoLoader", "Init SoLoader delegate")
                        }
                        loader = SoLoaderDelegate(0)
                    }
                    // Only the first delegate is kept: if SoLoaderDelegateHolder already has one,
                    // the loader built here is dropped.
                    synchronized(SoLoaderDelegateHolder::class.java) {
                        if (SoLoaderDelegateHolder.delegate == null) {
                            SoLoaderDelegateHolder.delegate = loader
                        }
                    }
                    Log.w(
                        "SoLoader",
                        StringUtil.appendInt("SoLoader initialized: ", ValueHelpers.newStringBuilder(), initFlags),
                    )
                } finally {
                    StrictMode.setThreadPolicy(policy)
                }
            }
        } catch (ioe: IOException) {
            // An IOException from the setup is rethrown unchecked, so onCreate fails rather than
            // going on without native sources; other exceptions propagate unchanged.
            throw ObjectFactories.newRuntimeException(ioe)
        }

        // The current process is found by matching its pid against the running processes;
        // processName stays null if no entry matches.
        val myPid = android.os.Process.myPid()
        val activityManager = getSystemService("activity") as ActivityManager
        val runningAppProcesses: List<ActivityManager.RunningAppProcessInfo> =
            activityManager.getRunningAppProcesses()
        var processName: String? = null
        for (info in runningAppProcesses) {
            if (info.pid == myPid) {
                processName = info.processName
                break
            }
        }
        getPackageName() == processName
    }

}
