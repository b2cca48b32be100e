/*
 * Carries one TelemetryData into a Play services remote call, whose task completes once the record
 * has been handed to the service.
 */
package app.telemetry;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Sends one TelemetryData through the connected service, then completes the call's task. */
public final class TelemetryCall implements RemoteCall<TelemetryService, TaskCompletionSource<Void>> {
    public final TelemetryData telemetryData;

    public TelemetryCall(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public final void accept(TelemetryService client, TaskCompletionSource<Void> source) throws android.os.RemoteException {
        ((ClientTelemetryService) client.getService()).log(telemetryData);
        // Reached only if log returned without throwing; trySetResult does nothing when the task
        // is already complete.
        source.trySetResult(null);
    }
}
