package shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvoria.stdlib.components.bkcomponentscollection.StickyItemsLinearLayoutManager;

/**
 * The CREATOR of the collection components' saved states; kind 2 is the sticky list manager's,
 * read in the order it writes: the base state, the pending scroll position, the pending offset.
 */
public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        if (kind != 2) {
            throw new IllegalStateException("Unknown parcelable kind " + kind);
        }
        Parcelable superState = parcel.readParcelable(
                loader != null ? loader : StickyItemsLinearLayoutManager.class.getClassLoader());
        int pendingPosition = parcel.readInt();
        int pendingOffset = parcel.readInt();
        return new StickyItemsLinearLayoutManager.SavedState(superState, pendingPosition, pendingOffset);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 2) {
            throw new IllegalStateException("Unknown parcelable kind " + kind);
        }
        return new StickyItemsLinearLayoutManager.SavedState[size];
    }
}
