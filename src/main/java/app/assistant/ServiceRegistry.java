package app.assistant;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import common.FilterState;

import java.util.List;
import java.util.Set;

/**
 * The app's internal intent launcher: starts services and activities only inside its scope (the
 * app's own package and the scope's packages, plus extraPackages). An intent that would leave the
 * scope is not sent; it is reported to each reporter and the call returns null or false.
 */
public final class ServiceRegistry {
    public final ServiceFactory scope;
    public final List<FilterState> reporters;
    public final Set<String> extraPackages;

    public ServiceRegistry(ServiceFactory scope, List<FilterState> reporters, Set<String> extraPackages) {
        this.scope = scope;
        this.reporters = reporters;
        this.extraPackages = extraPackages;
    }

    private boolean inScope(Context context, Intent intent, boolean service) {
        String target = ServiceFactory.targetPackage(context, intent, service);
        if (scope.allows(context, target) || (target != null && extraPackages.contains(target))) {
            return true;
        }
        for (FilterState reporter : reporters) {
            reporter.onRejected(intent, "outside the " + scope.name + " scope: " + target);
        }
        return false;
    }

    public ComponentName startService(Context context, Intent intent) {
        if (!inScope(context, intent, true)) {
            return null;
        }
        return context.startService(intent);
    }

    public boolean startActivity(Context context, Intent intent) {
        if (!inScope(context, intent, false)) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * Starts what intent names: an activity (the settings runnables' activity log and voice selection)
     * as an activity, anything else as a service (the NUX's activation); false when it is not sent.
     */
    public boolean launch(Context context, Intent intent) {
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            return startActivity(context, intent);
        }
        return startService(context, intent) != null;
    }
}
