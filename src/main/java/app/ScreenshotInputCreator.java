package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorletix.metacam.screenshot.common.sharedparams.ScreenshotInput;

/**
 * The CREATOR of the screenshot parameters; kind 11 is ScreenshotInput. Each boxed field comes as
 * a presence int (0 absent, 1 present) and then its value; strings come as they are. The order is
 * writeToParcel's: width, height, aspect ratio, file path, enabled, label, tag, visible, quality.
 */
public final class ScreenshotInputCreator implements Parcelable.Creator {
    public final int kind;

    public ScreenshotInputCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 11) {
            throw new IllegalStateException("Unknown parcelable kind " + kind);
        }
        Integer width = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        Integer height = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        Double aspectRatio = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
        String filePath = parcel.readString();
        Boolean enabledFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        String label = parcel.readString();
        String tag = parcel.readString();
        Boolean visibleFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        Integer quality = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        return new ScreenshotInput(enabledFlag, visibleFlag, aspectRatio, width, height, quality, filePath, label, tag);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 11) {
            throw new IllegalStateException("Unknown parcelable kind " + kind);
        }
        return new ScreenshotInput[size];
    }
}
