/*
 * Wraps single values (an int, a string, a toggle, or the list of installed apps) into
 * ContextEntry objects. Each method builds the typed value and places it at a fixed index of an
 * Entry's field array. It puts that Entry into a two-slot entryFields array, and
 * StringUtil.buildContextEntry turns entryFields into the result. Mutable Entries use a three-slot
 * field array (int at 0, string at 1, toggle at 2) and go into entryFields[0]; immutable ones use
 * a four-slot array. The boolean argument on the int and string builders picks mutable (true) or
 * immutable (false); toggles are always mutable and installed apps always immutable.
 */
package app.assistant;

import android.content.ComponentName;
import android.content.Intent;

import com.facebook.common.stringformat.StringFormatUtil;
import com.facebook.hyperthrift.HyperThriftBase;
import com.facebook.hyperthrift.HyperThriftBase$Builder;
import com.lorletix.assistant.agentic.context.app.hyperthrift.QuestApp;
import com.lorletix.assistant.agentic.entries.immutable.hyperthrift.InstalledApps;
import com.lorletix.assistant.agentic.entries.mutable.hyperthrift.BoundedInt;
import com.lorletix.assistant.agentic.entries.mutable.hyperthrift.Entry;
import com.lorletix.assistant.agentic.entries.mutable.hyperthrift.SimpleString;
import com.lorletix.assistant.agentic.entries.mutable.hyperthrift.Toggle;
import com.lorletix.assistant.agentic.hyperthrift.ContextEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ContextEntryUtils {

    /**
     * Builds a bounded int entry. Example: createIntEntry(5, true) puts [5] into a mutable
     * BoundedInt, stores it at index 0 of a three-slot Entry array and sets entryFields[0];
     * createIntEntry(5, false) uses the immutable BoundedInt, index 1 of a four-slot array, and
     * entryFields[1].
     */
    public static final ContextEntry createIntEntry(int i, boolean z) {
        Object[] entryFields = new Object[2];
        int slot;
        Object[] objArr;
        HyperThriftBase base;
        String str;
        if (z) {
            Object[] objArr2 = new Object[3];
            Object boxed = i;
            slot = 0;
            Object[] boundedFields = CommonHelpers.singleElementArray(boxed == null ? HyperThriftBase.EXPLICIT_NULL : boxed);
            HyperThriftBase bounded = new BoundedInt(0);
            bounded.setTypeAndFields("com.lorletix.assistant.agentic.entries.mutable.hyperthrift.BoundedInt", boundedFields);
            objArr = ObjectFactories.storeAndBuild(bounded, objArr2, 0);
            base = new Entry(0);
            str = "com.lorletix.assistant.agentic.entries.mutable.hyperthrift.Entry";
        } else {
            Object[] objArr2 = new Object[4];
            slot = 1;
            Object[] boundedFields = CommonHelpers.singleElementArray(ObjectFactories.boxOrDefault(i));
            HyperThriftBase bounded = new com.lorletix.assistant.agentic.entries.immutable.hyperthrift.BoundedInt(0);
            bounded.setTypeAndFields("com.lorletix.assistant.agentic.entries.immutable.hyperthrift.BoundedInt", boundedFields);
            objArr = ObjectFactories.storeAndBuild(bounded, objArr2, 1);
            base = new com.lorletix.assistant.agentic.entries.immutable.hyperthrift.Entry(0);
            str = "com.lorletix.assistant.agentic.entries.immutable.hyperthrift.Entry";
        }
        // Both branches meet here, so the type name and field array must match the Entry class
        // chosen above, and checkUnion runs only once the fields are set.
        base.setTypeAndFields(str, objArr);
        base.checkUnion();
        entryFields[slot] = base;
        return StringUtil.buildContextEntry(entryFields);
    }

    /**
     * Builds one immutable InstalledApps entry holding one app record per entry of map, which maps
     * package names to AppInfo. For each package it collects candidate class names (the launch
     * intent's component, then each child intent's component) and marks the app visible when any
     * candidate is on screen. packageContextProvider must be non-null; map is read for its size
     * before any other work.
     */
    public static final ContextEntry createInstalledAppsEntry(PackageContextProvider packageContextProvider, Map map) {
        Preconditions2.checkNotNullParameter(packageContextProvider, 1);
        LoggerFacade.logDebugFormat(map.size(), "ContextEntryUtils", "Creating installed apps entries... with %d installed apps");
        Object[] entryFields = new Object[2];
        // Recent tasks and processes are read once before the loop, so every package is checked
        // against the same snapshot.
        List recentTasks = PackageContextProvider.getRecentVisibleTasks(packageContextProvider);
        List recentProcesses = packageContextProvider.getRecentVisibleProcesses();
        // Sized to map.size() because exactly one app record is added per map entry.
        Collection apps = ObjectFactories.newArrayListSized(map.size());
        Iterator iterator = StringUtil.entryIterator(map);
        while (iterator.hasNext()) {
            Map.Entry entry = CollectionHelpers.nextEntry(iterator);
            String packageName = CommonHelpers.keyAsString(entry);
            AppInfo appInfo = (AppInfo) entry.getValue();
            Object displayName = appInfo.displayName;
            String intentUri = appInfo.launchIntentUri;
            Preconditions2.checkNotNullParameter(packageName, 0);
            Intent launchIntent = (Intent) packageContextProvider.launchIntents.get(packageName);
            ComponentName component;
            String className;
            // A package with no stored launch intent, or one whose intent has no component, gets a
            // null class name and relies on its child intents alone.
            if (launchIntent != null && (component = launchIntent.getComponent()) != null) {
                className = component.getClassName();
            } else {
                className = null;
            }
            Iterable childIntents = packageContextProvider.getPackageInfos(packageName);
            ArrayList childClassNames = ArrayLists.newArrayList();
            // Child intents without a component or class name are skipped, so childClassNames may
            // be empty.
            for (Intent childIntent : (Iterable<Intent>) childIntents) {
                ComponentName childComponent = childIntent.getComponent();
                if (childComponent != null) {
                    String childClassName = childComponent.getClassName();
                    if (childClassName != null) {
                        childClassNames.add(childClassName);
                    }
                }
            }
            // listOfNotNull drops a null launch class, so candidates lists the launch class first,
            // then the children; when both are missing the list is empty and the app stays not
            // visible.
            List candidates = CollectionOps.plus(Preconditions2.listOfNotNull(className), childClassNames);
            boolean visible = false;
            Iterator candidateIterator = candidates.iterator();
            while (candidateIterator.hasNext()) {
                // Stops at the first candidate the provider reports on screen; later candidates
                // are not checked.
                if (packageContextProvider.isPackageOnScreen(packageName, CommonHelpers.nextString(candidateIterator), recentTasks, recentProcesses)) {
                    visible = true;
                    break;
                }
            }
            // Every app starts with the installed flag alone.
            Set flags = Preconditions2.setOf(ObjectFactories.installedFlag());
            if (Logger2.isDebugEnabled()) {
                LoggerFacade.logDebugMessage("ContextEntryUtils",
                        StringFormatUtil.formatStrLocaleSafe("Found installed app for pkg: %s, displayName: %s, component: %s, intentUri: %s",
                        packageName, displayName, className, intentUri));
            }
            if (!childClassNames.isEmpty()) {
                Iterator childIterator = childClassNames.iterator();
                while (childIterator.hasNext()) {
                    LoggerFacade.logDebugFormat(childIterator.next(), "ContextEntryUtils", "      Found child: %s");
                }
            }
            if (visible) {
                LoggerFacade.logDebugFormat(packageName, "ContextEntryUtils", "   package: %s is visible");
                Integer visibleFlag = 3;
                // Copies into a new insertion-ordered set sized for one more element rather than
                // adding to flags directly, so the installed flag stays first and 3 follows it.
                int capacity = HashCapacity.capacityFor(flags.size() + 1);
                LinkedHashSet withVisible = new LinkedHashSet<>(capacity);
                withVisible.addAll(flags);
                withVisible.add(visibleFlag);
                flags = withVisible;
            }
            // Only the package name, the display name (HyperThriftBase.EXPLICIT_NULL when absent) and the
            // flags reach the QuestApp. intentUri and the class names are only logged.
            Object[] appFields = new Object[5];
            appFields[1] = packageName;
            if (displayName == null) {
                displayName = HyperThriftBase.EXPLICIT_NULL;
            }
            appFields[3] = displayName;
            Object[] builtFields = ObjectFactories.storeAndBuild(flags, appFields, 4);
            // Seals the flags container stored at index 4 before the fields are attached to the
            // app record.
            HyperThriftBase$Builder.sealContainer(builtFields, 4);
            HyperThriftBase questApp = new QuestApp(0);
            questApp.setTypeAndFields("com.lorletix.assistant.agentic.context.app.hyperthrift.QuestApp", builtFields);
            apps.add(questApp);
        }
        // Four-slot field array for the immutable Entry that will hold InstalledApps.
        Object[] objArr = new Object[4];
        // The collected app records become InstalledApps' single field, sealed as a container at
        // index 0.
        Object[] installedFields = CommonHelpers.singleElementArray(apps);
        HyperThriftBase$Builder.sealContainer(installedFields, 0);
        HyperThriftBase base = new InstalledApps(0);
        base.setTypeAndFields("com.lorletix.assistant.agentic.entries.immutable.hyperthrift.InstalledApps", installedFields);
        CommonHelpers.storeImmutableEntry(base, objArr, entryFields, 0);
        return StringUtil.buildContextEntry(entryFields);
    }

    /**
     * Builds a string entry; str must be non-null. With z true, a mutable SimpleString goes to
     * index 1 of the Entry array and the Entry to entryFields[0]; with z false, an immutable
     * SimpleString is passed to storeImmutableEntry with index 2.
     */
    public static final ContextEntry createStringEntry(String str, boolean z) {
        Preconditions2.checkNotNullParameter(str, 0);
        Object[] entryFields = new Object[2];
        if (z) {
            Object[] objArr = new Object[3];
            Object[] stringFields = CommonHelpers.singleElementArray(str);
            HyperThriftBase base = new SimpleString(0);
            base.setTypeAndFields("com.lorletix.assistant.agentic.entries.mutable.hyperthrift.SimpleString", stringFields);
            Object[] objArr2 = ObjectFactories.storeAndBuild(base, objArr, 1);
            HyperThriftBase base2 = new Entry(0);
            base2.setTypeAndFields("com.lorletix.assistant.agentic.entries.mutable.hyperthrift.Entry", objArr2);
            base2.checkUnion();
            entryFields[0] = base2;
        } else {
            Object[] objArr = new Object[4];
            Object[] stringFields = CommonHelpers.singleElementArray(str);
            HyperThriftBase base = new com.lorletix.assistant.agentic.entries.immutable.hyperthrift.SimpleString(0);
            base.setTypeAndFields("com.lorletix.assistant.agentic.entries.immutable.hyperthrift.SimpleString", stringFields);
            CommonHelpers.storeImmutableEntry(base, objArr, entryFields, 2);
        }
        return StringUtil.buildContextEntry(entryFields);
    }

    /**
     * Builds a mutable toggle entry whose value is stored as an int: true becomes 1 and false
     * becomes 0. The Toggle sits at index 2 of the Entry array and the Entry in entryFields[0].
     */
    public static final ContextEntry createToggleEntry(boolean z) {
        Object[] entryFields = new Object[2];
        Object[] objArr = new Object[3];
        Object value = z ? 1 : 0;
        Object[] toggleFields = CommonHelpers.singleElementArray(value == null ? HyperThriftBase.EXPLICIT_NULL : value);
        HyperThriftBase base = new Toggle(0);
        base.setTypeAndFields("com.lorletix.assistant.agentic.entries.mutable.hyperthrift.Toggle", toggleFields);
        Object[] objArr2 = ObjectFactories.storeAndBuild(base, objArr, 2);
        HyperThriftBase base2 = new Entry(0);
        base2.setTypeAndFields("com.lorletix.assistant.agentic.entries.mutable.hyperthrift.Entry", objArr2);
        base2.checkUnion();
        entryFields[0] = base2;
        return StringUtil.buildContextEntry(entryFields);
    }
}
