package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorletix.appmanager.info.model.InstallerAcknowledgement;

/** The CREATOR of the app manager's model parcelables; kind 5 is InstallerAcknowledgement. */
public final class InstallerAcknowledgementCreator implements Parcelable.Creator {
    public final int kind;

    public InstallerAcknowledgementCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 5) {
            throw new IllegalStateException("Unknown parcelable kind " + kind);
        }
        return new InstallerAcknowledgement(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 5) {
            throw new IllegalStateException("Unknown parcelable kind " + kind);
        }
        return new InstallerAcknowledgement[size];
    }
}
