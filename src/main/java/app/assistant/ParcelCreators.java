package app.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorletix.metacam.ipc.LivestreamingDestination$Facebook$Connecting;
import com.lorletix.metacam.ipc.LivestreamingDestination$Facebook$Streaming;
import com.lorletix.metacam.ipc.LivestreamingDestination$Youtube$Connecting;
import com.lorletix.metacam.ipc.LivestreamingDestination$Youtube$Streaming;
import com.lorletix.metacam.ipc.ParcelableFile;

import java.io.File;

/**
 * The CREATOR of the metacam parcelables written without a size prefix, one kind per class, each
 * reading what the class's writeToParcel writes: 5 and 7 the connecting destinations (a marker
 * int; the singleton), 6 a social-network stream (its feedback id), 8 a YouTube stream (a marker int),
 * 10 a file (serialized).
 */
public final class ParcelCreators implements Parcelable.Creator {
    public final int kind;

    public ParcelCreators(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 5:
                parcel.readInt();
                return LivestreamingDestination$Facebook$Connecting.INSTANCE;
            case 6:
                return new LivestreamingDestination$Facebook$Streaming(parcel.readString());
            case 7:
                parcel.readInt();
                return LivestreamingDestination$Youtube$Connecting.INSTANCE;
            case 8:
                parcel.readInt();
                return new LivestreamingDestination$Youtube$Streaming();
            case 10:
                return new ParcelableFile((File) parcel.readSerializable());
            default:
                throw new IllegalArgumentException("Unknown parcelable kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 5:
                return new LivestreamingDestination$Facebook$Connecting[size];
            case 6:
                return new LivestreamingDestination$Facebook$Streaming[size];
            case 7:
                return new LivestreamingDestination$Youtube$Connecting[size];
            case 8:
                return new LivestreamingDestination$Youtube$Streaming[size];
            case 10:
                return new ParcelableFile[size];
            default:
                throw new IllegalArgumentException("Unknown parcelable kind " + kind);
        }
    }
}
