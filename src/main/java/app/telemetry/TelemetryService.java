/*
 * A GmsClient that binds to the Play services telemetry service. The start action and descriptor
 * strings name the service to bind. The minimum APK version and the API features come from the
 * overrides below. Once bound, createServiceInterface turns the binder into a
 * ClientTelemetryService. On each service request, the extra-args bundle carries the api name
 * taken from the options.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import com.google.android.gms.internal.base.zad;

public final class TelemetryService extends GmsClient {

    /**
     * Read by getGetServiceRequestExtraArgs() on every call; null options would throw there.
     */
    public final TelemetryLoggingOptions options;

    public TelemetryService(
        Context context,
        Looper looper,
        ClientSettings clientSettings,
        TelemetryLoggingOptions options,
        ConnectionCallbacks connectionCallbacks,
        OnConnectionFailedListener connectionFailedListener
    ) {
        // The numeric service id, the settings and both callbacks go to GmsClient, which manages
        // the connection through them.
        super(context,
            looper,
            270,
            clientSettings,
            connectionCallbacks,
            connectionFailedListener
        );
        this.options = options;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        Bundle bundle = new Bundle();
        // The api entry is added only when the options name an api; otherwise the bundle stays
        // empty.
        String api = options.zaa().getString("api");
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final int getMinApkVersion() {
        // Returned to GmsClient as the lowest installed Play services version this client accepts.
        return 203400000;
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        ClientTelemetryService service;
        // A null binder yields a null service instead of a wrapper.
        if (iBinder == null) {
            service = null;
        } else {
            // Prefer the in-process implementation, otherwise wrap the remote binder.
            IInterface local = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            // queryLocalInterface returns null for a remote binder, and instanceof is false for
            // null, so remote binders are always wrapped.
            service = local instanceof ClientTelemetryService ? (ClientTelemetryService) local : new ClientTelemetryService(iBinder);
        }
        return service;
    }

    @Override
    public final Feature[] getApiFeatures() {
        // Returns the shared feature array itself, not a copy.
        return zad.zad;
    }
}
