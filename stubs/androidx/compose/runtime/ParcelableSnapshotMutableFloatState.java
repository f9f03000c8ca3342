// Stands in for androidx.compose.runtime.ParcelableSnapshotMutableFloatState (Android-only Compose runtime): a snapshot float state.
package androidx.compose.runtime;

/** mutableFloatStateOf's state on Android; here the snapshot float state without the parcel side. */
public class ParcelableSnapshotMutableFloatState extends SnapshotMutableFloatStateImpl {
    public ParcelableSnapshotMutableFloatState(float value) {
        super(value);
    }
}
