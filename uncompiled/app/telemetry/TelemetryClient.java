package app.telemetry;

import android.content.Context;

import androidx.lifecycle.j0_2;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import j8.u_2;

import l7.h0_2;
import l7.j_2;

import w7.d;

/**
 * Client for ClientTelemetry.API; each sendTelemetry call passes one TelemetryData.
 */
public final class TelemetryClient extends GoogleApi<TelemetryLoggingOptions> {

    public static final Api<TelemetryLoggingOptions> API;

    static {
        // The key ties the API to the TelemetryService clients made by the builder.
        Api.ClientKey<TelemetryService> clientKey = new Api.ClientKey<>();
        TelemetryClientBuilder builder = new TelemetryClientBuilder();
        API = new Api<>("ClientTelemetry.API", builder, clientKey);
    }

    public TelemetryClient(Context context) {
        // Every instance uses the same fixed options and default settings.
        super(context, API, TelemetryLoggingOptions.b, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public final u_2 sendTelemetry(TelemetryData telemetryData) {
        j_2.a_2 callBuilder = new j_2.a_2<>();
        // A one-element feature list travels with the call alongside the data.
        Feature[] features = {d.a};
        callBuilder.a = new j0_2(telemetryData);
        return b(2, new h0_2(callBuilder, features, false));
    }
}
