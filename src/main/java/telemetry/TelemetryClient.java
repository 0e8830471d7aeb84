package telemetry;

import clientconfig.ClientSettings;

import connection.ConnectionCallbacks;
import connection.ConnectionFailedListener;

import serviceclient.ServiceClientBase;
import serviceclient.TelemetryOptions;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import featuresets.FeatureSet;
import features.Feature;

/**
 * Client for the telemetry service bound through the shared service base, keyed by service id 270.
 */
public final class TelemetryClient extends ServiceClientBase {
    public final TelemetryOptions configuration;

    public TelemetryClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryOptions telemetryOptions, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        // The 270 is the service id handed to the base; the descriptor and start action below must
        // match the service this id names.
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.configuration = telemetryOptions;
    }

    @Override // serviceclient.ServiceClientBase
    public final int getMinApkVersion() {
        // Bindings are refused against a service apk older than this version number.
        return 203400000;
    }

    @Override // serviceclient.ServiceClientBase
    public final IInterface createServiceInterface(IBinder iBinder) {
        ClientTelemetryService clientTelemetryService;
        if (iBinder == null) {
            clientTelemetryService = null;
        } else {
            // The descriptor string must stay identical to getServiceDescriptor, or the local
            // lookup misses.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            clientTelemetryService = queryLocalInterface instanceof ClientTelemetryService ? (ClientTelemetryService) queryLocalInterface : new ClientTelemetryService(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
        }
        return clientTelemetryService;
    }

    @Override // serviceclient.ServiceClientBase
    public final Feature[] getApiFeatures() {
        return FeatureSet.FEATURES;
    }

    @Override // serviceclient.ServiceClientBase
    public final Bundle createExtraBundle() {
        TelemetryOptions telemetryOptions = this.configuration;
        // Throws if configuration is null; the options add nothing to the returned bundle.
        telemetryOptions.getClass();
        return new Bundle();
    }

    @Override // serviceclient.ServiceClientBase
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override // serviceclient.ServiceClientBase
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override // serviceclient.ServiceClientBase
    public final boolean usesAccount() {
        return true;
    }
}
