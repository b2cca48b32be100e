/*
 * Sends telemetry records over Binder to the Google Play services telemetry service.
 */
package app.telemetry;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;

/** Proxy of the remote IClientTelemetryService; log is its one-way method 1. */
public final class ClientTelemetryService extends zaa {

    public ClientTelemetryService(IBinder binder) {
        // The descriptor is the interface token written into each request and checked by the
        // remote side.
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    public final void log(TelemetryData telemetryData) throws RemoteException {
        // A RemoteException from the transaction goes up to the caller; nothing here catches it.
        Parcel data = zaa();
        zac.zab(data, telemetryData);
        zad(1, data);
    }
}
