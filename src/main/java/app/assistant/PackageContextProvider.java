/*
 * Tells which launchable system entries exist and whether a given package or activity is on
 * screen. The constructor fixes three tables from the app manager configuration: launchIntents
 * maps entry ids to explicit Intents, launchablePackages maps display labels to those ids, and
 * relatedPackages links ids to other ids. buildPackageInfos merges a coroutine-collected package
 * map with AppInfo entries built from these tables; cachedPackageInfos holds the result, filled by
 * register and rebuilt by ConnectionListener on reconnect. For on-screen checks, callers fetch
 * getRecentVisibleTasks and getRecentVisibleProcesses and pass both lists to isPackageOnScreen.
 */
package app.assistant;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.meta.libraries.appmanager.AppManagerListener;
import com.meta.libraries.appmanager.aidl.IAppManager;
import com.meta.libraries.appmanager.aidl.PackageInfo;
import com.lorletix.assistant.agentic.hyperthrift.ContextEntry;
import com.lorletix.osactionscontext.services.context.PackageContextProvider$appManagerPackageStateChangeListener$1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PackageContextProvider implements ContextProvider {
    public static final Set ALLOWED_TASK_TYPES;
    public static final Set EXCLUDED_TASK_TYPES;
    /**
     * Activity class name to the process name that counts as that activity being on screen when no
     * visible task shows it; read by isPackageOnScreen, and it holds one pair.
     */
    public static final Map ACTIVITY_PROCESS_ALIASES;
    /**
     * Installer names that override an excluded installFlags value in isUserFacing.
     */
    public static final Set TRUSTED_PACKAGES;
    /**
     * Resolved on first getValue and cast to ActivityManager by the two getters.
     * LazyThreadSafetyMode.NONE adds no locking, and Kotlin leaves concurrent first access
     * undefined.
     */
    public final Lazy2 activityManager;
    public final AppManagerConfig appManagerConfig;
    /**
     * Package map used from more than one thread: register fills it on the caller's thread, and
     * ConnectionListener.onReady clears it and refills it from a new thread on reconnect.
     */
    public final Map cachedPackageInfos;
    public final ConnectionListener connectionListener;
    public final Context context;
    /**
     * True until the first ConnectionListener.onReady; that first callback skips the rebuild
     * because register has already filled the cache.
     */
    public boolean firstLoad;
    /**
     * Entry id to explicit Intent. Ids need not be installed package names; resolvePackage maps an
     * id to the package set on its Intent.
     */
    public final Map launchIntents;
    /**
     * Display label to entry id; buildPackageInfos walks it to build one AppInfo per label.
     */
    public final Map launchablePackages;
    /**
     * Entry id to the ids of entries related to it; read by getPackageInfos.
     */
    public final Map relatedPackages;
    /**
     * Put into AppManagerClient's listener map under its hashCode by ConnectionListener.onReady
     * and removed by unregister with the same key.
     */
    public final PackageContextProvider$appManagerPackageStateChangeListener$1 stateChangeListener;

    static {
        // Checked against installFlags in isUserFacing. A match excludes the package unless it is
        // in TRUSTED_PACKAGES.
        EXCLUDED_TASK_TYPES = ImmutableSetFactory.setOf(new Integer[] { 5, 6, 11, 9, 13, 12 });
        // isUserFacing returns false unless state is one of these.
        ALLOWED_TASK_TYPES = ImmutableSetFactory.setOf(new Integer[] { 2, 8 });
        ACTIVITY_PROCESS_ALIASES = SingletonMapFactory.mapOf("com.lorletix.navigator.quickcontrols.app.NavigatorQuickControlsActivity", "com.lorletix.panelapp.settings:QuickControls");
        TRUSTED_PACKAGES = ImmutableSetFactory.setOf(new String[] { "com.lorletix.store", "com.lorletix.explore", "com.lorletix.systemutilities" });
    }
    
    /**
     * Builds every table up front; navigatorEnabled and the camera configuration are read only
     * here, so later config changes do not alter the tables of an existing instance.
     */
    public PackageContextProvider(final Context context) {
        Preconditions2.checkParameter(context, 0);
        this.context = context;
        this.activityManager = LazyFactory.lazy(kotlin.LazyThreadSafetyMode.NONE, new NuxActionTask(this, 40));
        this.appManagerConfig = (AppManagerConfig)ScopeRegistry.getOrCreate(context, ContextKeys.APP_MANAGER_CONFIG);
        this.cachedPackageInfos = ObjectFactories.newConcurrentHashMap();
        this.firstLoad = true;
        this.connectionListener = new ConnectionListener(this);
        this.stateChangeListener = new PackageContextProvider$appManagerPackageStateChangeListener$1(this);
        // Each entry pairs an id with an Intent naming both package and class, so it targets one
        // component; the id and the package often differ, as with the quick-controls id, whose
        // Intent points into the settings panel package.
        final Intent newIntent = ObjectFactories.newIntent();
        newIntent.setPackage("com.lorletix.panelapp.settings");
        newIntent.setClassName("com.lorletix.panelapp.settings", "com.lorletix.panelapp.settings.SettingsActivity");
        final ActionItem settingsEntry = ActionItem.of("com.lorletix.settings", newIntent);
        final Intent newIntent2 = ObjectFactories.newIntent();
        newIntent2.setPackage("com.lorletix.panelapp.settings");
        newIntent2.setClassName("com.lorletix.panelapp.settings", "com.lorletix.panelapp.quicksettings.QuickSettingsActivity");
        final ActionItem quickSettingsEntry = ActionItem.of("com.lorletix.quicksettings", newIntent2);
        final Intent newIntent3 = ObjectFactories.newIntent();
        newIntent3.setPackage("com.lorletix.socialplatform");
        newIntent3.setClassName("com.lorletix.socialplatform", "com.lorletix.panelapp.people.BlendedPeopleActivity");
        final ActionItem chatEntry = ActionItem.of("com.lorletix.chat", newIntent3);
        final Intent newIntent4 = ObjectFactories.newIntent();
        newIntent4.setPackage("com.lorletix.socialplatform");
        newIntent4.setClassName("com.lorletix.socialplatform", "com.lorletix.panelapp.people.PeopleShelfActivity");
        final ActionItem connectionsEntry = ActionItem.of("com.lorletix.connections", newIntent4);
        final Intent newIntent5 = ObjectFactories.newIntent();
        newIntent5.setPackage("com.lorletix.socialplatform");
        newIntent5.setClassName("com.lorletix.socialplatform", "com.lorletix.panelapp.profile.ProfileActivity");
        final ActionItem profileEntry = ActionItem.of("com.lorletix.profile", newIntent5);
        final Intent newIntent6 = ObjectFactories.newIntent();
        newIntent6.setPackage("com.lorletix.systemux");
        newIntent6.setClassName("com.lorletix.systemux", "com.lorletix.panelapp.bugreporter.BugReporterActivity");
        final ActionItem bugReportEntry = ActionItem.of("com.lorletix.reportabug", newIntent6);
        final Intent newIntent7 = ObjectFactories.newIntent();
        newIntent7.setPackage("com.lorletix.panelapp.settings");
        newIntent7.setClassName("com.lorletix.panelapp.settings", "com.lorletix.navigator.quickcontrols.app.NavigatorQuickControlsActivity");
        final ActionItem quickControlsEntry = ActionItem.of("com.lorletix.navigator.quickcontrols", newIntent7);
        final Intent newIntent8 = ObjectFactories.newIntent();
        newIntent8.setPackage("com.lorletix.avatareditor");
        newIntent8.setClassName("com.lorletix.avatareditor", "com.lorletix.avatareditor.AvatarEditorActivity");
        final ActionItem avatarEntry = ActionItem.of("com.lorletix.avatar", newIntent8);
        final Intent newIntent9 = ObjectFactories.newIntent();
        newIntent9.setPackage("com.lorletix.socialplatform");
        newIntent9.setClassName("com.lorletix.socialplatform", "com.lorletix.people.app.PeopleActivity");
        final ActionItem peopleEntry = ActionItem.of("com.lorletix.navigator.people", newIntent9);
        final Intent newIntent10 = ObjectFactories.newIntent();
        newIntent10.setPackage("com.lorletix.panelapp.library");
        newIntent10.setClassName("com.lorletix.panelapp.library", "com.lorletix.navigator.me.app.NavigatorMeTabActivity");
        final ActionItem meTabEntry = ActionItem.of("com.lorletix.navigator.me", newIntent10);
        Intent intent2;
        // navigatorEnabled picks the notifications activity: one in the library package when true,
        // one in a different package when false. The library entry below uses the same switch.
        if (this.appManagerConfig.navigatorEnabled) {
            intent2 = ObjectFactories.newIntent();
            intent2.setPackage("com.lorletix.panelapp.library");
            intent2.setClassName("com.lorletix.panelapp.library", "com.lorletix.navigator.notifications.app.NotificationsActivity");
        }
        else {
            intent2 = ObjectFactories.newIntent();
            intent2.setPackage("com.lorletix.systemux");
            intent2.setClassName("com.lorletix.systemux", "com.lorletix.panelapp.notifications.NotificationsActivity");
        }
        final ActionItem notificationsEntry = ActionItem.of("com.lorletix.notifications", intent2);
        Intent intent3;
        if (this.appManagerConfig.navigatorEnabled) {
            intent3 = ObjectFactories.newIntent();
            intent3.setPackage("com.lorletix.panelapp.library");
            intent3.setClassName("com.lorletix.panelapp.library", "com.lorletix.navigator.library.app.NavigatorLibraryActivity");
        }
        else {
            intent3 = ObjectFactories.newIntent();
            intent3.setPackage("com.lorletix.systemux");
            intent3.setClassName("com.lorletix.systemux", "com.lorletix.panelapp.library.LibraryActivity");
        }
        final ActionItem libraryEntry = ActionItem.of("com.lorletix.library", intent3);
        // The camera opens through the camera bar service when enabled, otherwise through the sharing panel.
        Intent intent;
        if (CameraBarCheck.isEnabled(this.appManagerConfig.cameraConfig)) {
            // This branch sets an action plus a component through CommonUtils rather than
            // setClassName as the other entries do.
            intent = ObjectFactories.newIntentWithAction("com.lorletix.systemux.sharing.ACTION_LAUNCH_CAMERA_BAR");
            intent.setPackage("com.lorletix.systemux");
            CommonUtils.setComponentByName(intent, "com.lorletix.systemux", "com.lorletix.systemux.sharing.aidl.CameraBarLaunchService");
        }
        else {
            final Intent newIntent11 = ObjectFactories.newIntent();
            newIntent11.setPackage("com.lorletix.metacam");
            newIntent11.setClassName("com.lorletix.metacam", "com.lorletix.panelapp.sharing.SharingPanelActivity");
            intent = newIntent11;
        }
        // All 13 entries go in whatever navigatorEnabled is, including the navigator tabs and
        // quick settings; only launchablePackages below depends on the flag, so resolvePackage and
        // getPackageInfos still find ids that are not listed as launchable.
        this.launchIntents = ConfigMapFactory.linkedMapOf(settingsEntry, quickSettingsEntry, chatEntry, connectionsEntry, profileEntry, bugReportEntry, quickControlsEntry, avatarEntry, peopleEntry, meTabEntry, notificationsEntry, libraryEntry, ActionItem.of("com.lorletix.camera", intent));
        // Only the chat id has related entries: the connections id.
        this.relatedPackages = SingletonMapFactory.mapOf("com.lorletix.chat", Preconditions2.singletonList("com.lorletix.connections"));
        // Nine labels present in every configuration.
        final Map basePackages = ConfigMapFactory.linkedMapOf(ActionItem.of("Settings", "com.lorletix.settings"), ActionItem.of("Chat", "com.lorletix.chat"), ActionItem.of("Connections", "com.lorletix.connections"), ActionItem.of("Profile", "com.lorletix.profile"), ActionItem.of("Notifications", "com.lorletix.notifications"), ActionItem.of("Report a Bug", "com.lorletix.reportabug"), ActionItem.of("Library", "com.lorletix.library"), ActionItem.of("Camera", "com.lorletix.camera"), ActionItem.of("Avatars", "com.lorletix.avatar"));
        Map extraPackages;
        // With navigatorEnabled three tab entries are added, giving 9 + 3 = 12 launchable labels;
        // without it only the quick settings entry is, giving 9 + 1 = 10.
        if (this.appManagerConfig.navigatorEnabled) {
            extraPackages = ConfigMapFactory.linkedMapOf(ActionItem.of("Quick Controls Tab", "com.lorletix.navigator.quickcontrols"), ActionItem.of("People Tab", "com.lorletix.navigator.people"), ActionItem.of("Me Tab", "com.lorletix.navigator.me"));
        }
        else {
            extraPackages = SingletonMapFactory.mapOf("Quick Settings", "com.lorletix.quicksettings");
        }
        Preconditions2.checkBothNotNull(basePackages, extraPackages);
        // Copying the base map first and then calling putAll keeps the base labels ahead of the
        // extra ones in iteration order; the labels do not overlap, so nothing is overwritten.
        final LinkedHashMap launchablePackages = new LinkedHashMap(basePackages);
        launchablePackages.putAll(extraPackages);
        this.launchablePackages = launchablePackages;
    }
    
    /**
     * Asks the ActivityManager for up to 100 recent tasks, keeps those whose isVisible() is true
     * and logs each kept task's top activity at debug level. Returns a new list, empty when no
     * task is visible; isPackageOnScreen takes such a list as its third argument.
     */
    public static final List getRecentVisibleTasks(final PackageContextProvider packageContextProvider) {
        Object o = packageContextProvider.activityManager.getValue();
        Preconditions2.checkNotNull(o);
        final List recentTasks = ((ActivityManager)o).getRecentTasks(100, 1);
        Preconditions2.checkNotNull((Object)recentTasks);
        final ArrayList al = ValueHelpers.newArrayList();
        final Iterator<ActivityManager.RecentTaskInfo> iterator = recentTasks.iterator();
        while (iterator.hasNext()) {
            o = iterator.next();
            if (((ActivityManager.RecentTaskInfo)o).isVisible()) {
                al.add((ActivityManager.RecentTaskInfo)o);
            }
        }
        LoggerFacade.logDebugMessage("PackageContextProvider", "Recent visible activities: ");
        final Iterator<ActivityManager.RecentTaskInfo> iterator2 = al.iterator();
        while (iterator2.hasNext()) {
            o = iterator2.next();
            o = MiscUtils.appendAndGet(((ActivityManager.RecentTaskInfo)o).topActivity, ValueHelpers.newStringBuilder().append("  "));
            LoggerFacade.logDebugMessage("PackageContextProvider", (String)o);
        }
        return (List)al;
    }
    
    /**
     * Static filter over a PackageInfo from the app manager that reads only state, installFlags
     * and installerName.
     */
    public static final boolean isUserFacing(final PackageInfo packageInfo) {
        // state must be an allowed value. Then either installFlags is not excluded or
        // installerName is a trusted package. For example, state 2 with installFlags 5 passes only
        // for a trusted package.
        return CommonHelpers.containsInt(PackageContextProvider.ALLOWED_TASK_TYPES, packageInfo.state) && (!CommonHelpers.containsInt(PackageContextProvider.EXCLUDED_TASK_TYPES, packageInfo.installFlags) || PackageContextProvider.TRUSTED_PACKAGES.contains(packageInfo.installerName));
    }
    
    /**
     * Maps an entry id to the package of its launch Intent; an id with no Intent, or an Intent
     * with no package, comes back unchanged. For example, the camera id resolves to whichever
     * package the constructor chose for the camera Intent.
     */
    public final String resolvePackage(final String s) {
        final Intent intent = (Intent)this.launchIntents.get(s);
        if (intent == null) {
            return s;
        }
        String s2;
        if ((s2 = intent.getPackage()) == null) {
            s2 = s;
        }
        return s2;
    }
    
    /**
     * Builds the full package map and blocks the calling thread until done: runBlocking on the
     * Default dispatcher runs a coroutine that collects one map, then each launchablePackages pair
     * (label, id) becomes id -> AppInfo(id, label, uri). The result starts from the collected map
     * and putAll adds the static entries afterward, so a static entry replaces a collected one
     * with the same id.
     */
    public static final LinkedHashMap buildPackageInfos(final PackageContextProvider packageContextProvider) {
        final AssistantStateSuspendLambda collectTask = new AssistantStateSuspendLambda(packageContextProvider, null, 23);
        final Map map = (Map)TaskRunner.runBlocking(kotlinx.coroutines.Dispatchers.getDefault(), collectTask);
        final Map launchablePackages = packageContextProvider.launchablePackages;
        final Collection list = ObjectFactories.newArrayListSized(launchablePackages.size());
        final Iterator iterator = StringUtil.endIterator(launchablePackages);
        while (iterator.hasNext()) {
            final Map.Entry nextEntry = MiscUtils.nextEntry(iterator);
            final String entryKeyString = CommonHelpers.entryKeyString(nextEntry);
            final String entryValueString = ValueHelpers.entryValueString(nextEntry);
            Preconditions2.checkParameter(entryValueString, 0);
            // uri stays null when the id has no launch Intent or toUri throws; both cases are
            // logged and the AppInfo is still added, so each label yields an entry.
            String uri = null;
            try {
                final Intent intent = (Intent)packageContextProvider.launchIntents.get(entryValueString);
                if (intent != null) {
                    uri = intent.toUri(1);
                }
                else {
                    Exceptions.logConcat("No launch intent found for package: ", entryValueString, "PackageContextProvider");
                }
            }
            catch (Exception ex) {
                Exceptions.logConcatWithException("Error getting launch intent URI for package: ", entryValueString, "PackageContextProvider", ex);
            }
            final Object item = ActionItem.of(entryValueString, new AppInfo(entryValueString, entryKeyString, uri));
            list.add(item);
        }
        final Map packageInfos = ConfigMapFactory.mapFromPairs(list);
        Preconditions2.checkBothNotNull(map, packageInfos);
        final LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        linkedHashMap.putAll(packageInfos);
        return linkedHashMap;
    }
    
    /**
     * Lists running app processes whose importance equals 100, the foreground level, and logs
     * their names at debug level. Returns a new list; isPackageOnScreen takes it as its fourth
     * argument.
     */
    public final List getRecentVisibleProcesses() {
        final Object value = this.activityManager.getValue();
        Preconditions2.checkNotNull(value);
        final List runningAppProcesses = ((ActivityManager)value).getRunningAppProcesses();
        Preconditions2.checkNotNull((Object)runningAppProcesses);
        final ArrayList al = ValueHelpers.newArrayList();
        for (final Object next : runningAppProcesses) {
            if (((ActivityManager.RunningAppProcessInfo)next).importance == 100) {
                al.add(next);
            }
        }
        LoggerFacade.logDebugMessage("PackageContextProvider", "Recent visible processes: ");
        final Iterator<ActivityManager.RunningAppProcessInfo> iterator2 = al.iterator();
        while (iterator2.hasNext()) {
            Exceptions.logConcat("  ", iterator2.next().processName, "PackageContextProvider");
        }
        return (List)al;
    }
    
    /**
     * Returns the launch Intents of the ids related to s, skipping related ids that have no
     * Intent. The chat id yields a one-element list with the connections Intent; any other id
     * yields an empty list.
     */
    public final List getPackageInfos(final String s) {
        final ArrayList al = ValueHelpers.newArrayList();
        Iterable emptyList = (Iterable)this.relatedPackages.get(s);
        if (emptyList == null) {
            emptyList = EmptyCollections.EMPTY_LIST;
        }
        for (final Object key : emptyList) {
            Preconditions2.checkParameter(key, 0);
            final Object value = this.launchIntents.get(key);
            if (value != null) {
                al.add(value);
            }
        }
        return (List)al;
    }
    
    /**
     * Starts the connection and fills the cache. The connect request is only posted to
     * AppManagerClient's handler, so it runs later; buildPackageInfos then runs on the calling
     * thread and blocks it. When ConnectionListener.onReady arrives it registers
     * stateChangeListener, and since firstLoad is still true it leaves this first cache alone.
     */
    public final void register() {
        final Context context = this.context;
        final ConnectionListener listener = this.connectionListener;
        final AppManagerClient instance = AppManagerClient.INSTANCE;
        Preconditions2.checkParameter(listener, 1);
        AppManagerClient.handler.post(new ConnectRunnable(context, listener));
        this.cachedPackageInfos.putAll(buildPackageInfos(this));
    }
    
    /**
     * Reverses register: removes stateChangeListener from the shared map by its hashCode key,
     * drops the binder listener only when that leaves the map empty and the client is connected,
     * then posts a disconnect for connectionListener. While other keys remain in the map, the
     * binder listener stays registered. Neither firstLoad nor cachedPackageInfos is reset here.
     */
    public final void unregister() {
        final AppManagerClient instance = AppManagerClient.INSTANCE;
        final AppManagerListener listener = this.stateChangeListener;
        Preconditions2.checkParameter(listener, 0);
        final ConcurrentHashMap binderAppManagerListeners = AppManagerClient.binderAppManagerListeners;
        binderAppManagerListeners.remove(Integer.valueOf(listener.hashCode()));
        Log.d("AppManagerClient", CommonUtils.appendBracketClose(ValueHelpers.newStringBuilder().append("unregisterListener(): Unregistered listener[").append(listener).append("], listeners remaining: [").append(binderAppManagerListeners)));
        if (binderAppManagerListeners.isEmpty() && AppManagerClient.connected.get()) {
            try {
                Log.i("AppManagerClient", "Unregistering AppManager binder listener");
                final IAppManager appManager = AppManagerClient.appManager;
                if (appManager == null) {
                    Preconditions2.reportUninitialized("appManager");
                    throw Errors.createAndThrow();
                }
                appManager.unregisterListener();
            }
            catch (Exception ex) {
                Exceptions.logConcatWithError("Failed to unregister binder listener: ", ex.getMessage(), "AppManagerClient", ex);
            }
        }
        final Context context = this.context;
        final ConnectionListener connectionListener = this.connectionListener;
        Preconditions2.checkParameter(connectionListener, 1);
        AppManagerClient.handler.post(new AppManagerDisconnectRunnable(context, connectionListener));
    }
    
    // With an activity name, matches visible top activities or the activity's aliased process;
    // otherwise matches the package by top activity, running process or a PWA launch in the browser.
    public final boolean isPackageOnScreen(final String s, final String s2, final List list, final List list2) {
        // Activity mode needs a non-empty s2; a null or empty s2 falls to the package branch,
        // which matches on s. In activity mode s is not consulted.
        if (s2 != null && s2.length() > 0) {
            if (!list.isEmpty()) {
                final Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    final ComponentName topActivity = ((ActivityManager.RecentTaskInfo)iterator.next()).topActivity;
                    if (Preconditions2.areEqual(topActivity != null ? topActivity.getClassName() : null, s2)) {
                        return true;
                    }
                }
            }
            // Reached only when no visible task's top activity matched; the alias table then gives
            // a process name, and a running process with that exact name counts as a match. An
            // activity without an alias ends at return false.
            final Object s3 = ACTIVITY_PROCESS_ALIASES.get(s2);
            if (s3 != null && !list2.isEmpty()) {
                final Iterator iterator = list2.iterator();
                while (iterator.hasNext()) {
                    if (Preconditions2.areEqual(((ActivityManager.RunningAppProcessInfo)iterator.next()).processName, s3)) {
                        return true;
                    }
                }
            }
        }
        else {
            // A task matches if its top activity belongs to s, or if its top activity is in the
            // browser package and its base Intent's data URI marks a PWA launch for s.
            for (final Object next : list) {
                final ActivityManager.RecentTaskInfo recentTaskInfo = (ActivityManager.RecentTaskInfo)next;
                final ComponentName topActivity = recentTaskInfo.topActivity;
                boolean b6 = Preconditions2.areEqual(topActivity != null ? topActivity.getPackageName() : null, s);
                final ComponentName topActivity2 = recentTaskInfo.topActivity;
                boolean b7 = false;
                if (Preconditions2.areEqual(topActivity2 != null ? topActivity2.getPackageName() : null, "com.lorletix.browser")) {
                    final Intent baseIntent = recentTaskInfo.baseIntent;
                    Preconditions2.checkNotNullExpression(baseIntent);
                    final Uri data = baseIntent.getData();
                    if (data != null) {
                        final String string = data.toString();
                        // Both tests are substring checks: with s equal to a.b, a data URI that
                        // holds the pwa marker and the text packageName=a.b passes and is logged.
                        if (string != null && EmptyChecks.contains(string, "ovrweb://pwa") && EmptyChecks.contains(string, CommonUtils.concatTwoToString("packageName=", s, ValueHelpers.newStringBuilder()))) {
                            LoggerFacade.logDebugMessage("PackageContextProvider", Exceptions.concatFour("Found PWA launch for ", s, " in browser: ", string));
                            b7 = true;
                        }
                    }
                }
                if (b6 || b7) {
                    return true;
                }
            }
            // Reached only when no task matched. Process names are compared with s exactly, so a
            // package's secondary processes, named package:suffix, do not match.
            final Iterator iterator2 = list2.iterator();
            while (iterator2.hasNext()) {
                if (Preconditions2.areEqual(((ActivityManager.RunningAppProcessInfo)iterator2.next()).processName, s)) {
                    return true;
                }
            }
        }
        // In package mode, a matching foreground process counts even when no visible task exists.
        return false;
    }
    
    @Override
    public final ContextEntry getContextEntry() {
        return StringUtil.newContextEntry(new Object[2]);
    }
}
