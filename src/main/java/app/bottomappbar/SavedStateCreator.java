package app.bottomappbar;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.internal.ParcelableSparseArray;
import com.google.android.material.navigation.NavigationView;

/**
 * One creator serves several saved-state classes. type selects which class is built, and any value
 * outside 0 to 4 yields ParcelableSparseArray.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int type;

    public SavedStateCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // Left out in all three switches: case 0 (BottomAppBar.SavedState is package-private in
        // Material), case 4 (ExtendableSavedState's Parcel constructor is private), cases 2 and 3
        // (of Material's other saved states with a class-loader creator, the rest are protected or
        // package-private).
        // Each case must match the type value this creator was given for that class, or the parcel
        // is read by the wrong constructor.
        switch (type) {
            case 1:
                return new NavigationView.SavedState(parcel, classLoader);
            default:
                return new ParcelableSparseArray(parcel, classLoader);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Keep this mapping the same as createFromParcel so arrays hold the class that was
        // created.
        switch (type) {
            case 1:
                return new NavigationView.SavedState[i];
            default:
                return new ParcelableSparseArray[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Passes a null class loader. The overload above is used when the parcel supplies one.
        switch (type) {
            case 1:
                return new NavigationView.SavedState(parcel, null);
            default:
                return new ParcelableSparseArray(parcel, null);
        }
    }
}
