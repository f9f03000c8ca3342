package app.assistant;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lorletix.assistant.agentic.hyperthrift.ContextEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The windows open on the headset, read from the OS's visible tasks: one window per visible task,
 * named after its app; the task used last is the one the user looks at. Sizes are not known to
 * this reader and stay null.
 */
public final class VolumetricWindows implements ContextProvider {
    public final Context context;

    public VolumetricWindows(Context context) {
        this.context = context;
    }

    /** The windows open now, the one looked at first. */
    public static List getWindows(VolumetricWindows provider) {
        ActivityManager activityManager = provider.context.getSystemService(ActivityManager.class);
        List<ActivityManager.RecentTaskInfo> tasks = activityManager.getRecentTasks(100, 1);
        List<ActivityManager.RecentTaskInfo> visible = new ArrayList<>();
        for (ActivityManager.RecentTaskInfo task : tasks) {
            if (task.isVisible() && task.topActivity != null) {
                visible.add(task);
            }
        }
        visible.sort((a, b) -> Long.compare(b.lastActiveTime, a.lastActiveTime));
        PackageManager packageManager = provider.context.getPackageManager();
        List<VolumetricWindow> windows = new ArrayList<>();
        for (int i = 0; i < visible.size(); i++) {
            ActivityManager.RecentTaskInfo task = visible.get(i);
            ComponentName top = task.topActivity;
            windows.add(new VolumetricWindow(task.taskId, top.getPackageName(), labelOf(packageManager, top.getPackageName()),
                    null, null, true, i == 0));
        }
        return windows;
    }

    private static String labelOf(PackageManager packageManager, String packageName) {
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            CharSequence label = packageManager.getApplicationLabel(info);
            return label == null ? null : label.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The open windows as a context entry: the number of windows (read-only). */
    @Override
    public ContextEntry getContextEntry() {
        List windows = getWindows(this);
        StringUtils.logInfoMessage("VolumetricWindows", StringConcat.appendValue("Open windows: ", StringBuilders.newBuilder(), windows.size()));
        return ContextEntryUtils.createIntEntry(windows.size(), false);
    }
}
