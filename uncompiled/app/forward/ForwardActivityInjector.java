package app.forward;

import com.torbenex.live.features.chat.activity.MessageForwardActivity;

public final class ForwardActivityInjector implements b.b_2 {
    public final HiltForwardActivity activity;

    public ForwardActivityInjector(HiltForwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // The flag is set before handle runs, so repeat calls do nothing; the cast fails unless
        // the activity is a MessageForwardActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((ForwardActivityHandler) activity.l()).handle((MessageForwardActivity) activity);
        }
    }
}
