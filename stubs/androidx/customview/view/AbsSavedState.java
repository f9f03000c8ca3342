/* Stand-in for outside code (androidx.customview.view.AbsSavedState, the base of the views' saved states): androidx.customview is not served. */
package androidx.customview.view;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A view's saved state over its parent's (the super state). EMPTY_STATE stands for "no super
 * state"; a state read from a parcel without one gets EMPTY_STATE.
 */
public abstract class AbsSavedState implements Parcelable {
    public static final AbsSavedState EMPTY_STATE = new AbsSavedState() {
    };

    private final Parcelable superState;

    private AbsSavedState() {
        this.superState = null;
    }

    protected AbsSavedState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    protected AbsSavedState(Parcel source, ClassLoader loader) {
        Parcelable read = source.readParcelable(loader);
        this.superState = read != null ? read : EMPTY_STATE;
    }

    public final Parcelable getSuperState() {
        return superState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
