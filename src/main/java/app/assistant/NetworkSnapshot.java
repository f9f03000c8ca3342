package app.assistant;

/**
 * The network state read by {@link NetworkStateReader#readNetworkState}: whether the active
 * network is connected, validated (NET_CAPABILITY_VALIDATED), metered, and fit for streaming (not
 * roaming). Two snapshots with the same four flags are equal.
 */
public final class NetworkSnapshot {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean canStream;

    public NetworkSnapshot(boolean isConnected, boolean isValidated, boolean isMetered, boolean canStream) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.canStream = canStream;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkSnapshot)) {
            return false;
        }
        NetworkSnapshot that = (NetworkSnapshot) other;
        return isConnected == that.isConnected && isValidated == that.isValidated
                && isMetered == that.isMetered && canStream == that.canStream;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new boolean[]{isConnected, isValidated, isMetered, canStream});
    }

    @Override
    public String toString() {
        return "NetworkSnapshot(isConnected=" + isConnected + ", isValidated=" + isValidated
                + ", isMetered=" + isMetered + ", canStream=" + canStream + ")";
    }
}
