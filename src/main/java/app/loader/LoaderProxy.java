/*
 * Client-side binder proxy that asks a remote service for module objects. Each method fills a
 * parcel from obtainData with the caller's context wrapper, a class name and more arguments, and
 * sends it through transact under its own transaction code. It then unwraps the strong binder in
 * the reply as an IObjectWrapper. The order of the writes is the wire format, so it must match
 * what the service reads.
 */
package app.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderProxy;
import app.parcel.ParcelCodec;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class LoaderProxy extends BinderProxy {
  public LoaderProxy(final IBinder iBinder, final String entity, final int type) {
    super(iBinder, entity, type);
  }

  public final IObjectWrapper getModuleA(final IObjectWrapper context,
      final String className, final int version)
      throws RemoteException {
    final Parcel data = obtainData();
    ParcelCodec.writeInterface(data, context);
    data.writeString(className);
    data.writeInt(version);
    // Sent under code 2 with the fields in the order context, class name, version.
    final Parcel reply = transact(data, 2);
    // A null binder in the reply gives a null result.
    final IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    // The reply is recycled once the binder has been read from it.
    reply.recycle();
    return result;
  }

  public final IObjectWrapper getModuleB(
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
    // Same fields as getModuleA plus a second wrapper, sent under code 8.
    final Parcel reply = transact(data, 8);
    final IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return result;
  }

  public final IObjectWrapper getModuleC(final IObjectWrapper context,
      final String className, final int version)
      throws RemoteException {
    final Parcel data = obtainData();
    ParcelCodec.writeInterface(data, context);
    data.writeString(className);
    data.writeInt(version);
    // Same layout as getModuleA, but under code 4, so the service tells the two calls apart by
    // code alone.
    final Parcel reply = transact(data, 4);
    final IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return result;
  }

  public final IObjectWrapper getModuleD(
      final IObjectWrapper context,
      final String className,
      final boolean useV1,
      final long epochTime)
      throws RemoteException {
    final Parcel data = obtainData();
    ParcelCodec.writeInterface(data, context);
    data.writeString(className);
    // The boolean is written as an int, 1 for true and 0 for false, followed by the time as a
    // long; sent under code 7.
    data.writeInt(useV1 ? 1 : 0);
    data.writeLong(epochTime);
    final Parcel reply = transact(data, 7);
    final IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return result;
  }
}
