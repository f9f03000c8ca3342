/*
 * Cursor state over a Parcel: the window spans dataSize from startPosition, position is the moving
 * cursor, and the base class receives three LazyArgs.
 */
package app.assistant;

import android.os.Parcel;
import android.util.SparseIntArray;

// Reader state over an android.os.Parcel, bounded by a start position and a data size.
public final class ParcelReader extends BaseParcelReader {
  public final Parcel parcel;
  public final SparseIntArray intCache;
  public final String label;
  public final int startPosition;
  public final int dataSize;
  public int position;
  public int lastSize;
  public int lastPosition;

  public ParcelReader(Parcel parcel) {
    // Takes the window from the parcel's current state, e.g. a parcel at position 8 with data size
    // 64 gives startPosition 8, dataSize 64 and position 8, with an empty label.
    this(parcel, new LazyArgs(0), new LazyArgs(0), new LazyArgs(0), "", parcel.dataPosition(), parcel.dataSize());
  }

  public ParcelReader(Parcel parcel, LazyArgs lazyBoolean, LazyArgs lazyInt, LazyArgs lazyString, String label, int startPosition, int dataSize) {
    super(lazyBoolean, lazyInt, lazyString);
    this.intCache = new SparseIntArray();
    // -1 is a value no Parcel position or size can take.
    this.lastPosition = -1;
    this.lastSize = -1;
    this.parcel = parcel;
    this.startPosition = startPosition;
    this.dataSize = dataSize;
    this.position = startPosition;
    this.label = label;
  }
}
