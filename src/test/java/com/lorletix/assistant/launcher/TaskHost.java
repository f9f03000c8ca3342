package com.lorletix.assistant.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * The OS task list as the launcher plays it, installed as a Robolectric shadow
 * (src/test/resources/robolectric.properties): the activity started last (by the app, or by the
 * shell stand-in when it launches an app) is on top, a visible recent task, as long as an installed
 * activity handles it; the tasks set through ShadowActivityManager follow it.
 */
@Implements(ActivityManager.class)
public class TaskHost extends ShadowActivityManager {
    @Implementation
    @Override
    protected List<ActivityManager.RecentTaskInfo> getRecentTasks(int maxNum, int flags) {
        List<ActivityManager.RecentTaskInfo> tasks = new ArrayList<>(super.getRecentTasks(maxNum, flags));
        Intent top = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ResolveInfo handler = top == null ? null
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(top, 0);
        if (handler != null) {
            ActivityManager.RecentTaskInfo task = new ActivityManager.RecentTaskInfo();
            task.baseIntent = top;
            task.topActivity = new android.content.ComponentName(handler.activityInfo.packageName, handler.activityInfo.name);
            task.isVisible = true;
            tasks.add(0, task);
        }
        return tasks;
    }
}
