/*
 * Builds a Play services client for the client telemetry API. The static API pairs a client key
 * with a builder that creates TelemetryService connections. sendTelemetry wraps the data in a
 * TelemetryCall and submits it as a best-effort write, returning the resulting Task.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.base.zad;
import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends GoogleApi<TelemetryLoggingOptions> {

    public static final Api<TelemetryLoggingOptions> API;

    static {
        // Created once at class load, so every TelemetryClient shares this Api and its key.
        Api.ClientKey<TelemetryService> clientKey = new Api.ClientKey<>();
        TelemetryClientBuilder builder = new TelemetryClientBuilder();
        API = new Api<>("ClientTelemetry.API", builder, clientKey);
    }

    public TelemetryClient(Context context) {
        super(context, API, TelemetryLoggingOptions.zaa, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public final Task sendTelemetry(TelemetryData telemetryData) {
        TaskApiCall.Builder callBuilder = TaskApiCall.builder();
        Feature[] features = {zad.zaa};
        callBuilder.run(new TelemetryCall(telemetryData));
        // The built call requires the features listed above. Automatic resolution of missing
        // features is turned off for it.
        return doBestEffortWrite(callBuilder.setFeatures(features).setAutoResolveMissingFeatures(false).build());
    }
}
