/*
 * Progress callback that passes a loading flag to the activity's updateProgress with the fixed
 * label "Forwarding..".
 */
package app.forward;

import com.torbenex.live.features.chat.activity.MessageForwardActivity;

public final class ForwardProgressCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MessageForwardActivity activity;

    public ForwardProgressCallback(MessageForwardActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        // Unboxing throws on a null or non-Boolean argument.
        boolean loading = (Boolean) it;
        activity.updateProgress("Forwarding..", loading);
        return vk.k_2.a;
    }
}
