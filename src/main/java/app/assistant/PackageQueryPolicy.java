package app.assistant;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Which receivers a ScopedIntentLauncher may send an intent to, and whether the sender shares its
 * identity with them.
 */
public final class PackageQueryPolicy {
    private final boolean shareIdentity;

    public PackageQueryPolicy(boolean shareIdentity) {
        this.shareIdentity = shareIdentity;
    }

    public boolean isShareIdentityEnabled() {
        return shareIdentity;
    }

    /**
     * The broadcast receivers of intent, each as a copy of intent addressed to it; with a
     * permission, only the receivers guarded by that permission.
     */
    public List<Intent> query(Context context, Intent intent, String permission) {
        List<Intent> targets = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            if (info.activityInfo == null || (permission != null && !permission.equals(info.activityInfo.permission))) {
                continue;
            }
            targets.add(new Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name));
        }
        return targets;
    }
}
