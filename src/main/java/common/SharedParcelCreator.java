package common;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import vendor.meta.parfait.TriggerContext;

/**
 * The CREATOR of the vendor HAL's size-prefixed (stable AIDL) parcelables; kind 18 is
 * TriggerContext. It reads the fields in the order writeToParcel writes them: the int size first
 * (it counts itself), then fields until the size is used up; fields a shorter (older) writer left
 * out keep their defaults, and the parcel position always ends at start + size.
 */
public final class SharedParcelCreator implements Parcelable.Creator {
    public final int kind;

    public SharedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 18) {
            throw new IllegalStateException("Unknown parcelable kind " + kind);
        }
        int start = parcel.dataPosition();
        int size = parcel.readInt();
        try {
            if (size < 4) {
                throw new BadParcelableException("Parcelable too small");
            }
            TriggerContext value = new TriggerContext();
            if (done(parcel, start, size)) return value;
            value.name = parcel.readString();
            if (done(parcel, start, size)) return value;
            value.source = parcel.readString();
            if (done(parcel, start, size)) return value;
            value.timestamp = parcel.readLong();
            if (done(parcel, start, size)) return value;
            value.tags = parcel.createStringArray();
            return value;
        } finally {
            if (start > Integer.MAX_VALUE - size) {
                throw new BadParcelableException("Overflow in the size of parcelable");
            }
            parcel.setDataPosition(start + size);
        }
    }

    /** True once the fields written by the sender are used up. */
    private static boolean done(Parcel parcel, int start, int size) {
        return parcel.dataPosition() - start >= size;
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 18) {
            throw new IllegalStateException("Unknown parcelable kind " + kind);
        }
        return new TriggerContext[size];
    }
}
