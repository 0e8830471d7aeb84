package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of a hand-written binder client (as play-services-basement's internal one): each call
 * starts a parcel with the interface token and sends it with a transaction code.
 */
public class BinderProxy implements IInterface {
  private final IBinder remote;
  private final String descriptor;

  /**
   * The type argument is not stored; only remote and descriptor are kept.
   */
  public BinderProxy(final IBinder remote, final String descriptor, final int type) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return this.remote;
  }

  /**
   * The caller owns the returned parcel and passes it to transact, which recycles it.
   */
  protected final Parcel obtainData() {
    final Parcel data = Parcel.obtain();
    data.writeInterfaceToken(this.descriptor);
    return data;
  }

  /**
   * data is always recycled here. On success the caller owns reply and must recycle it; on a
   * RuntimeException, reply is recycled before rethrowing.
   */
  protected final Parcel transact(final Parcel data, final int code) throws RemoteException {
    final Parcel reply = Parcel.obtain();
    try {
      this.remote.transact(code, data, reply, 0);
      reply.readException();
      return reply;
    } catch (RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      data.recycle();
    }
  }
}
