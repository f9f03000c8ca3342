package app.assistant;

/** The install state a package must be in, as the bits of a package query's status flags. */
public enum InstallStatus {
    MATCH_IS_INSTALLED(1);

    private final int value;

    InstallStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
