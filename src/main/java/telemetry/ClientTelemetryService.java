package telemetry;

import android.os.IBinder;

import app.binder.BinderProxy;

/** Binder client of the Play services client-telemetry service (IClientTelemetryService proxy). */
public final class ClientTelemetryService extends BinderProxy {
    /**
     * Hands the remote binder, its interface descriptor and type unchanged to BinderProxy.
     */
    public ClientTelemetryService(IBinder remote, String descriptor, int type) {
        super(remote, descriptor, type);
    }
}
