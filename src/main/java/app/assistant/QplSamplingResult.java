package app.assistant;

/**
 * The markers a listener asks for: the listed ids, or every marker when markerIds is null.
 */
public final class QplSamplingResult {
    /** Asks for no marker. */
    public static final QplSamplingResult NOT_SAMPLED = new QplSamplingResult(new int[0], null);

    public final int[] markerIds;
    /** What the listener passes along with its choice; carried unchanged. */
    public final Object data;

    public QplSamplingResult(int[] markerIds, Object data) {
        this.markerIds = markerIds;
        this.data = data;
    }

    /** True when markerId is one of the ids, or when the result covers every marker. */
    public boolean covers(int markerId) {
        if (markerIds == null) {
            return true;
        }
        for (int id : markerIds) {
            if (id == markerId) {
                return true;
            }
        }
        return false;
    }
}
