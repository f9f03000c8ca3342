/*
 * Holds nine nullable screenshot settings as a value object with field-by-field equality and
 * hashing, and flattens them into an Android Parcel. Boxed numbers and booleans are written behind
 * a 0/1 presence marker so that null survives the round trip, while strings go straight through
 * writeString. Reading must restore the fields in exactly the order writeToParcel writes them,
 * which differs from the constructor's parameter order. Six fields are mutable and take part in
 * equals and hashCode, so an instance should not change while it sits in a hash-based collection.
 */
package com.lorletix.metacam.screenshot.common.sharedparams;

import app.assistant.BaseValue;
import app.assistant.BoxedFlags;
import app.assistant.ComposerUtils;
import app.assistant.Preconditions2;
import app.ScreenshotInputCreator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class groups all parameters pertaining to screenshot generation.
 */
public final class ScreenshotInput extends BaseValue implements Parcelable {
  /**
   * This creator rebuilds instances from a Parcel, so its reads must mirror writeToParcel field
   * for field.
   */
  public static final Parcelable.Creator CREATOR = new ScreenshotInputCreator(11);

  public Integer height;
  public String label;
  public Double aspectRatio;
  public Boolean enabledFlag;
  public String filePath;
  public Integer width;
  public final Boolean visibleFlag;
  public final String tag;
  public final Integer quality;

  public ScreenshotInput() {
    // Arguments follow the constructor's parameter order, so the default instance has every field
    // null except visibleFlag, which is false.
    this(null, BoxedFlags.getFalse(), null, null, null, null, null, null, null);
  }

  public ScreenshotInput(
          Boolean enabledFlag,
          Boolean visibleFlag,
          Double aspectRatio,
          Integer width,
          Integer height,
          Integer quality,
          String filePath,
          String label,
          String tag) {
    super(0);
    this.width = width;
    this.height = height;
    this.aspectRatio = aspectRatio;
    this.filePath = filePath;
    this.enabledFlag = enabledFlag;
    this.label = label;
    this.tag = tag;
    this.visibleFlag = visibleFlag;
    this.quality = quality;
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof ScreenshotInput)) return false;
    ScreenshotInput screenshotInput = ((ScreenshotInput) object);
    // Each field is compared null-safely, so two instances with nulls in the same places and equal
    // other values are equal.
    if (Preconditions2.areEqual(this.width, screenshotInput.width) && Preconditions2.areEqual(this.height, screenshotInput.height) && Preconditions2.areEqual(this.aspectRatio, screenshotInput.aspectRatio) && Preconditions2.areEqual(this.filePath, screenshotInput.filePath) && Preconditions2.areEqual(this.enabledFlag, screenshotInput.enabledFlag) && Preconditions2.areEqual(this.label, screenshotInput.label) && Preconditions2.areEqual(this.tag, screenshotInput.tag) && Preconditions2.areEqual(this.visibleFlag, screenshotInput.visibleFlag) && Preconditions2.areEqual(this.quality, screenshotInput.quality)) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the same nine fields that equals uses with the usual multiplier of 31, and null
    // contributes 0; for example, an instance whose only non-null field is quality = 5 hashes to
    // 5.
    return ((((((((ComposerUtils.hashCodeOrZero(this.width) * 31 + ComposerUtils.hashCodeOrZero(this.height)) * 31 + ComposerUtils.hashCodeOrZero(this.aspectRatio)) * 31 + ComposerUtils.stringHashOrZero(this.filePath)) * 31 + ComposerUtils.hashCodeOrZero(this.enabledFlag)) * 31 + ComposerUtils.stringHashOrZero(this.label)) * 31 + ComposerUtils.stringHashOrZero(this.tag)) * 31 + ComposerUtils.hashCodeOrZero(this.visibleFlag)) * 31 + ((this.quality == null) ? 0 : this.quality.hashCode()));
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Preconditions2.checkParameterIsNotNull(parcel, 0);
    Integer width = this.width;
    // A leading 0 marks null and a leading 1 means the value follows, so a null width costs one
    // int and a set width costs two.
    if (width == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(width);
    }
    Integer height = this.height;
    if (height == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(height);
    }
    Double aspectRatio = this.aspectRatio;
    if (aspectRatio == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(aspectRatio);
    }
    // writeString encodes null itself, so strings need no presence marker.
    parcel.writeString(this.filePath);
    Boolean enabledFlag = this.enabledFlag;
    if (enabledFlag == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      // A Boolean is stored as 1 or 0 after its presence marker, which keeps three states apart:
      // null, false and true.
      parcel.writeInt(enabledFlag.booleanValue() ? 1 : 0);
    }
    parcel.writeString(this.label);
    parcel.writeString(this.tag);
    Boolean visibleFlag = this.visibleFlag;
    if (visibleFlag == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(visibleFlag.booleanValue() ? 1 : 0);
    }
    Integer quality = this.quality;
    if (quality == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(quality);
    }
  }
}
