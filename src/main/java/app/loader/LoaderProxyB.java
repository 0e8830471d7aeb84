/*
 * Second binder proxy whose two calls share one parcel layout: context wrapper, class name,
 * version, then an extra wrapper. Each call returns one IObjectWrapper read from the reply's
 * strong binder.
 */
package app.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderProxy;
import app.parcel.ParcelCodec;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class LoaderProxyB extends BinderProxy {
  public LoaderProxyB(final IBinder iBinder, final String entity, final int type) {
    super(iBinder, entity, type);
  }

  public final IObjectWrapper getModuleE(final IObjectWrapper context,
      final String className, final int version,
      final IObjectWrapper extra)
      throws RemoteException {
    final Parcel data = obtainData();
    ParcelCodec.writeInterface(data, context);
    data.writeString(className);
    data.writeInt(version);
    ParcelCodec.writeInterface(data, extra);
    // getModuleE is sent under code 2.
    final Parcel reply = transact(data, 2);
    final IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    // The reply is recycled after its binder has been read.
    reply.recycle();
    return result;
  }

  public final IObjectWrapper getModuleF(
      final IObjectWrapper context,
      final String className,
      final int version,
      final IObjectWrapper extra)
      throws RemoteException {
    final Parcel data = obtainData();
    ParcelCodec.writeInterface(data, context);
    data.writeString(className);
    data.writeInt(version);
    ParcelCodec.writeInterface(data, extra);
    // Same arguments as getModuleE; only the transaction code, 3, differs.
    final Parcel reply = transact(data, 3);
    final IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return result;
  }
}
