/*
 * Base class for view saved state that wraps the parent's saved state. writeToParcel writes that
 * state as a nested parcelable, and the Parcel constructor reads it back. EMPTY_STATE stands for
 * the absence of parent state on both paths.
 */
package app.viewstate;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.StateCreator;

public abstract class SavedStateBase implements Parcelable
{
    public static final Parcelable.Creator<SavedStateBase> CREATOR;
    /**
     * Shared sentinel for absent parent state; the static block creates it before CREATOR.
     */
    public static final EmptySavedState EMPTY_STATE;
    public final Parcelable superState;
    
    static {
        EMPTY_STATE = new EmptySavedState();
        CREATOR = new StateCreator(2);
    }
    
    /**
     * Leaves superState null, so writeToParcel then writes a null parcelable.
     */
    public SavedStateBase() {
        this.superState = null;
    }
    
    /**
     * Null is rejected, but passing EMPTY_STATE stores null, so a subclass with no parent state
     * passes the sentinel.
     */
    public SavedStateBase(final Parcelable superState) {
        if (superState != null) {
            Parcelable superState2 = superState;
            if (superState == SavedStateBase.EMPTY_STATE) {
                superState2 = null;
            }
            this.superState = superState2;
            return;
        }
        throw new IllegalArgumentException("superState must not be null");
    }
    
    /**
     * A null read back becomes EMPTY_STATE, so restored instances hold the sentinel rather than
     * null.
     */
    public SavedStateBase(final Parcel parcel, final ClassLoader classLoader) {
        final Parcelable parcelable = parcel.readParcelable(classLoader);
        if (parcelable == null) {
            this.superState = SavedStateBase.EMPTY_STATE;
        }
        else {
            this.superState = parcelable;
        }
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeParcelable(this.superState, flags);
    }
}
