package app.assistant;

/** A package name as the trusted-caller rules use it; two are equal when their names are. */
public final class AppPackage {
    public final String packageName;

    public AppPackage(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AppPackage && ((AppPackage) other).packageName.equals(packageName);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }

    @Override
    public String toString() {
        return packageName;
    }
}
