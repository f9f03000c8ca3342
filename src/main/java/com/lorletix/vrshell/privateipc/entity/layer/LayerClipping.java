/*
 * Holds an immutable named rectangle and writes it to a Parcel: a header from Preconditions2, then
 * the four edges as floats in left, top, right, bottom order, then the name.
 */
package com.lorletix.vrshell.privateipc.entity.layer;

import common.MultiParcelCreator;
import app.assistant.Preconditions2;

import android.os.Parcel;
import android.os.Parcelable;

/** Clipping of a layer, sent over a Parcel. */
public final class LayerClipping implements Parcelable {
  /** Bottom / top / left / right of the clipping region. */
  public final float bottom;

  public final float left;

  public final float right;

  /** Clip name */
  public final String name;

  public final float top;

  public static final MultiParcelCreator CREATOR =
      new MultiParcelCreator(12);

  public LayerClipping(String name, float left, float top, float right, float bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    this.name = name;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // Readers must consume the fields in exactly this order, which matches the constructor's
    // argument order rather than the order in which the fields are declared.
    Preconditions2.writeHeader(parcel, 0);
    parcel.writeFloat(this.left);
    parcel.writeFloat(this.top);
    parcel.writeFloat(this.right);
    parcel.writeFloat(this.bottom);
    parcel.writeString(this.name);
  }
}
