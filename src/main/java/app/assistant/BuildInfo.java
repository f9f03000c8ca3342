package app.assistant;

/**
 * The running app's build: its version code as its package carries it. This build has no build
 * number apart from the version code, so the build id is the version code.
 */
public final class BuildInfo {
    private BuildInfo() {
    }

    public static int getVersionCode() {
        return AppVersionInfo.versionCode;
    }

    public static long getBuildId() {
        return AppVersionInfo.versionCode;
    }
}
