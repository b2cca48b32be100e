/*
 * Play services calls this factory to open the connection for the telemetry Api. It passes every
 * argument through to TelemetryService unchanged, except that options is cast to
 * TelemetryLoggingOptions, which throws ClassCastException for any other type.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context,
                               Looper looper,
                               ClientSettings clientSettings,
                               Object options,
                               ConnectionCallbacks connectionCallbacks,
                               OnConnectionFailedListener connectionFailedListener) {
        return new TelemetryService(
            context,
            looper,
            clientSettings,
            (TelemetryLoggingOptions) options,
            connectionCallbacks,
            connectionFailedListener);
    }
}
