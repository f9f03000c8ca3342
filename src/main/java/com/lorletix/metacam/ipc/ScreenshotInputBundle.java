/*
 * Parcelable set of screenshot request settings: eight public fields with zero, false or
 * empty-string defaults, written in a fixed order between two bracketing helper calls.
 */
package com.lorletix.metacam.ipc;

import app.assistant.CommonUtils;
import common.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScreenshotInputBundle implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorFactory(7);
    public int quality;
    public int delay;
    public double scale;
    public String folder;
    public boolean overwrite;
    public String title;
    public String prefix;
    public boolean silent;

    /**
     * Strings start empty rather than null, so the default instance writes no null strings.
     */
    public ScreenshotInputBundle() {
        super();
        this.quality = 0;
        this.delay = 0;
        this.scale = 0;
        this.folder = "";
        this.overwrite = false;
        this.title = "";
        this.prefix = "";
        this.silent = false;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order below is the layout a reader must follow; reordering, removing or
        // inserting a field changes what each later read receives.
        int start = CommonUtils.writeLengthPlaceholder(parcel);
        parcel.writeInt(this.quality);
        parcel.writeInt(this.delay);
        // Written as a double, unlike the two int fields before it, so a reader must use
        // readDouble at this position.
        parcel.writeDouble(this.scale);
        parcel.writeString(this.folder);
        parcel.writeBoolean(this.overwrite);
        parcel.writeString(this.title);
        parcel.writeString(this.prefix);
        parcel.writeBoolean(this.silent);
        // Closes the block opened at the start using the saved position, so it must come after the
        // last field.
        CommonUtils.writeSizePrefix(parcel, start);
    }
}
