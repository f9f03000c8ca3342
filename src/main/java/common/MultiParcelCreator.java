package common;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorletix.vrshell.privateipc.entity.layer.LayerClipping;

/**
 * The CREATOR of the shell's layer parcelables; kind 12 is LayerClipping, read in the order its
 * writeToParcel writes: left, top, right, bottom, then the name.
 */
public final class MultiParcelCreator implements Parcelable.Creator {
    public final int kind;

    public MultiParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 12) {
            throw new IllegalStateException("Unknown parcelable kind " + kind);
        }
        float left = parcel.readFloat();
        float top = parcel.readFloat();
        float right = parcel.readFloat();
        float bottom = parcel.readFloat();
        String name = parcel.readString();
        return new LayerClipping(name, left, top, right, bottom);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 12) {
            throw new IllegalStateException("Unknown parcelable kind " + kind);
        }
        return new LayerClipping[size];
    }
}
