/*
 * Google Play services client for the client telemetry service, registered with the base client
 * under a fixed API id. The GmsClient base runs the connection, and these overrides supply what it
 * asks for: the service descriptor, start action, minimum Play services APK version, feature list
 * and binder wrapping. createServiceInterface returns the in-process implementation when the
 * binder has one for the descriptor, and otherwise wraps the remote binder in a
 * ClientTelemetryService proxy. The options object is kept but adds nothing to the service request
 * extras, which are always an empty bundle.
 */
package telemetry;

import com.google.android.gms.common.internal.ClientSettings;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import featuresets.FeatureSet;
import com.google.android.gms.common.Feature;

public final class TelemetryClient extends GmsClient {
    /**
     * Only read in getGetServiceRequestExtraArgs, where it is null-checked.
     */
    public final TelemetryLoggingOptions configuration;

    public TelemetryClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryLoggingOptions telemetryOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.configuration = telemetryOptions;
    }

    @Override // GmsClient
    public final int getMinApkVersion() {
        // Reported to the base client as the lowest Play services APK version this client accepts.
        return 203400000;
    }

    @Override // GmsClient
    public final IInterface createServiceInterface(IBinder iBinder) {
        ClientTelemetryService clientTelemetryService;
        // A null binder yields a null interface.
        if (iBinder == null) {
            clientTelemetryService = null;
        } else {
            // queryLocalInterface returns a local object only when the service lives in this
            // process; otherwise the binder is wrapped in a proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            clientTelemetryService = queryLocalInterface instanceof ClientTelemetryService ? (ClientTelemetryService) queryLocalInterface : new ClientTelemetryService(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
        }
        return clientTelemetryService;
    }

    @Override // GmsClient
    public final Feature[] getApiFeatures() {
        return FeatureSet.FEATURES;
    }

    @Override // GmsClient
    public final Bundle getGetServiceRequestExtraArgs() {
        TelemetryLoggingOptions telemetryOptions = this.configuration;
        // getClass only forces a null check, so null options fail here with a
        // NullPointerException; nothing from the options goes into the bundle.
        telemetryOptions.getClass();
        return new Bundle();
    }

    @Override // GmsClient
    public final String getServiceDescriptor() {
        // Must match the descriptor used in createServiceInterface, so the local lookup and the
        // proxy name the same interface.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override // GmsClient
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override // GmsClient
    public final boolean getUseDynamicLookup() {
        return true;
    }
}
