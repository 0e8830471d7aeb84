package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import app.viewstate.SavedStateBase;

/**
 * Parcelable creator of the saved-state base (AndroidX AbsSavedState.CREATOR): the base itself is
 * only ever the empty marker, so reading one back gives SavedStateBase.EMPTY_STATE.
 */
public final class StateCreator implements Parcelable.ClassLoaderCreator<SavedStateBase> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SavedStateBase createFromParcel(Parcel in, ClassLoader loader) {
        Parcelable superState = in.readParcelable(loader);
        // The base never carries a super state, so any non-null one is rejected.
        if (superState != null) {
            throw new IllegalStateException("superState must be null");
        }
        return SavedStateBase.EMPTY_STATE;
    }

    @Override
    public SavedStateBase createFromParcel(Parcel in) {
        // With a null loader, readParcelable falls back to the default class loader.
        return createFromParcel(in, null);
    }

    @Override
    public SavedStateBase[] newArray(int size) {
        return new SavedStateBase[size];
    }
}
