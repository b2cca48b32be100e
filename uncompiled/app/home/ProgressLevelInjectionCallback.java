package app.home;

import com.torbenex.live.features.home.activity.ProgressLevelActivity;

/**
 * Runs the one-time injection for a ProgressLevelBaseActivity. The injected flag turns repeat
 * calls into no-ops.
 */
public final class ProgressLevelInjectionCallback implements b.b_2 {
    public final ProgressLevelBaseActivity owner;

    public ProgressLevelInjectionCallback(ProgressLevelBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        ProgressLevelBaseActivity owner = this.owner;
        // The flag flips before the consumer call, so it is never called twice.
        if (!owner.injected) {
            owner.injected = true;
            ((ProgressLevelConsumer) owner.l()).onProgressLevelReady((ProgressLevelActivity) owner);
        }
    }
}
