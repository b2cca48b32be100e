/*
 * Context-available listener that injects a HiltForwardActivity once, by casting its generated
 * component to ForwardActivityHandler and handing it the activity.
 */
package app.forward;

import com.torbenex.live.features.chat.activity.MessageForwardActivity;

public final class ForwardActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltForwardActivity activity;

    public ForwardActivityInjector(HiltForwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // The flag, set before handle, makes any later callback a no-op.
        if (!activity.injected) {
            activity.injected = true;
            ((ForwardActivityHandler) activity.generatedComponent()).handle((MessageForwardActivity) activity);
        }
    }
}
