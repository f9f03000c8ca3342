/*
 * Value type for one install-queue entry, identified by its package name and app id.
 */
package app.assistant;

public final class InstallQueueItem {
    public final String packageName;
    public final String appId;

    public InstallQueueItem(String packageName, String appId) {
        this.packageName = packageName;
        this.appId = appId;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise two items are equal only when both
        // the package name and the app id match.
        if (this != other) {
            if (other instanceof InstallQueueItem) {
                InstallQueueItem item = (InstallQueueItem) other;
                if (!Checks.areEqual(packageName, item.packageName)) {
                    return false;
                } else if (!Checks.areEqual(appId, item.appId)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String packageName = this.packageName;
        int hash = CommonHelpers.hashString(packageName);
        String appId = this.appId;
        // Combines both fields that equals compares, so equal items get equal hashes.
        return ValueHelpers.hashString(appId, hash);
    }

    @Override
    public String toString() {
        String str;
        // Example: ("com.a", "7") prints InstallQueueItem(packageName=com.a, appId=7).
        str = StringUtils.joinParts("InstallQueueItem(packageName=", packageName, ", appId=", appId, ')');
        return str;
    }
}
