package app.parcel;

import android.os.IInterface;
import android.os.Parcel;

/** Parcel helper of a binder client: writes an interface as its binder (null stays null). */
public final class ParcelCodec {
  private ParcelCodec() {}

  public static void writeInterface(final Parcel data, final IInterface value) {
    // A null interface goes out as a null binder, and the receiver reads it back as null.
    data.writeStrongBinder(value == null ? null : value.asBinder());
  }
}
