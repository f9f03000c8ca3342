/*
 * Rebuilds widget saved states from a Parcel for one fixed creatorType code: 0 Toolbar, 1
 * CoordinatorLayout, 2 the empty AbsSavedState, 3 RecyclerView, 4 BottomSheetBehavior, 5
 * MaterialButton, 6 CheckableImageButton, 7 TextInputLayout. Both createFromParcel overloads first
 * run the saved-state constructor on the parcel, which reads the superclass data, then read any
 * extra fields. Parcel reads are sequential, so the extra fields must be read in exactly the order
 * they were written; an out-of-order read shifts every later value. newArray builds an array of
 * the matching concrete type.
 */
package app.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.view.AbsSavedState;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

// Shared Parcelable creator; creatorType selects which saved-state class is built.
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator, Parcelable.Creator {
    /**
     * Fixed per instance; a value outside 0 to 7 makes createFromParcel return null and newArray
     * return an empty array, whatever size was asked for.
     */
    public final int creatorType;

    public SavedStateCreator(final int n) {
        this.creatorType = n;
    }

    /**
     * ClassLoaderCreator path: the caller's loader goes to each saved-state constructor so nested
     * Parcelables resolve with it; a null loader is passed through unchanged, except in case 3.
     */
    @Override
    public final Object createFromParcel(final Parcel parcel, final ClassLoader classLoader) {
        switch (this.creatorType) {
            default:
                return null;
            case 7:
                return new TextInputLayout.SavedState(parcel, classLoader);
            case 6:
                final CheckableImageButton.SavedState savedState = new CheckableImageButton.SavedState(parcel, classLoader);
                // The checked flag is stored as one int right after the superclass data and is
                // converted with StringUtil.isOne.
                savedState.checked = StringUtil.isOne(parcel.readInt());
                return savedState;
            case 5:
                final MaterialButton.SavedState savedState2 = new MaterialButton.SavedState(parcel, classLoader);
                if (classLoader == null) {
                    savedState2.getClass().getClassLoader();
                }
                savedState2.checked = StringUtil.isOne(parcel.readInt());
                return savedState2;
            case 4:
                return new BottomSheetBehavior.SavedState(parcel, classLoader);
            case 3:
                final RecyclerView.SavedState savedState3 = new RecyclerView.SavedState(parcel, classLoader);
                // With no loader from the caller, the loader of RecyclerView.LayoutManager's class is
                // used so the nested layout state can still be resolved.
                ClassLoader loader;
                if (classLoader != null) {
                    loader = classLoader;
                }
                else {
                    loader = RecyclerView.LayoutManager.class.getClassLoader();
                }
                savedState3.mLayoutState = parcel.readParcelable(loader);
                return savedState3;
            case 2:
                // Case 2 reads only a superState slot and requires it to be null, otherwise it
                // throws the exception built by ValueHelpers.illegalStateWith; it returns the
                // shared EMPTY_STATE, so every read of this type yields the same instance.
                if (parcel.readParcelable(classLoader) != null) {
                    throw ValueHelpers.illegalStateWith("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            case 0:
                final Toolbar.SavedState savedState4 = new Toolbar.SavedState(parcel, classLoader);
                // Toolbar state continues with two ints in this order: the expanded menu item id,
                // then the overflow-open flag.
                savedState4.expandedMenuItemId = parcel.readInt();
                savedState4.isOverflowOpen = StringUtil.isNonZero(parcel.readInt());
                return savedState4;
            case 1:
                return new CoordinatorLayout.SavedState(parcel, classLoader);
        }
    }

    /**
     * Same layouts as the overload above, read with a null loader. Case 3 always uses
     * RecyclerView.LayoutManager's loader for the nested state.
     */
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        switch (this.creatorType) {
            default:
                return null;
            case 7:
                return new TextInputLayout.SavedState(parcel, (ClassLoader)null);
            case 6:
                final CheckableImageButton.SavedState savedState = new CheckableImageButton.SavedState(parcel, (ClassLoader)null);
                savedState.checked = StringUtil.isOne(parcel.readInt());
                return savedState;
            case 5:
                final MaterialButton.SavedState savedState2 = new MaterialButton.SavedState(parcel, (ClassLoader)null);
                savedState2.getClass().getClassLoader();
                savedState2.checked = StringUtil.isOne(parcel.readInt());
                return savedState2;
            case 4:
                return new BottomSheetBehavior.SavedState(parcel, (ClassLoader)null);
            case 3:
                final RecyclerView.SavedState savedState3 = new RecyclerView.SavedState(parcel, (ClassLoader)null);
                savedState3.mLayoutState = parcel.readParcelable(RecyclerView.LayoutManager.class.getClassLoader());
                return savedState3;
            case 2:
                if (parcel.readParcelable((ClassLoader)null) != null) {
                    throw ValueHelpers.illegalStateWith("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            case 0:
                final Toolbar.SavedState savedState4 = new Toolbar.SavedState(parcel, (ClassLoader)null);
                savedState4.expandedMenuItemId = parcel.readInt();
                savedState4.isOverflowOpen = StringUtil.isNonZero(parcel.readInt());
                return savedState4;
            case 1:
                return new CoordinatorLayout.SavedState(parcel, (ClassLoader)null);
        }
    }

    /**
     * Typed arrays let callers cast the result to the saved-state array type; for known codes n is
     * the length.
     */
    @Override
    public final Object[] newArray(final int n) {
        switch (this.creatorType) {
            default:
                return new Object[0];
            case 7:
                return new TextInputLayout.SavedState[n];
            case 6:
                return new CheckableImageButton.SavedState[n];
            case 5:
                return new MaterialButton.SavedState[n];
            case 4:
                return new BottomSheetBehavior.SavedState[n];
            case 3:
                return new RecyclerView.SavedState[n];
            case 2:
                return new AbsSavedState[n];
            case 1:
                return new CoordinatorLayout.SavedState[n];
            case 0:
                return new Toolbar.SavedState[n];
        }
    }
}
