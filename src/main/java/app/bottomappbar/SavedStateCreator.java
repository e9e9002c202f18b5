package app.bottomappbar;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.stateful.ExtendableSavedState;

import app.clean.CleanCallback;
import app.clean.CleanState;
import app.layout.LayoutSavedState;
import app.views.ViewSavedState;

/**
 * One creator serves several saved-state classes. type selects which class is built, and any value
 * outside 0 to 4 yields LayoutSavedState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int type;

    public SavedStateCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // Each case must match the type value this creator was given for that class, or the parcel
        // is read by the wrong constructor.
        switch (type) {
            case 0:
                return new BottomAppBarSavedState(parcel, classLoader);
            case 1:
                return new ViewSavedState(parcel, classLoader);
            case 2:
                return new CleanState(parcel, classLoader);
            case 3:
                return new CleanCallback(parcel, classLoader);
            case 4:
                return new ExtendableSavedState(parcel, classLoader);
            default:
                return new LayoutSavedState(parcel, classLoader);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Keep this mapping the same as createFromParcel so arrays hold the class that was
        // created.
        switch (type) {
            case 0:
                return new BottomAppBarSavedState[i];
            case 1:
                return new ViewSavedState[i];
            case 2:
                return new CleanState[i];
            case 3:
                return new CleanCallback[i];
            case 4:
                return new ExtendableSavedState[i];
            default:
                return new LayoutSavedState[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Passes a null class loader. The overload above is used when the parcel supplies one.
        switch (type) {
            case 0:
                return new BottomAppBarSavedState(parcel, null);
            case 1:
                return new ViewSavedState(parcel, null);
            case 2:
                return new CleanState(parcel, null);
            case 3:
                return new CleanCallback(parcel, null);
            case 4:
                return new ExtendableSavedState(parcel, null);
            default:
                return new LayoutSavedState(parcel, null);
        }
    }
}
