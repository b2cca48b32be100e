/*
 * Forwards a Boolean to the friend profile activity's updateProgress, with null as the first
 * argument, and returns Unit as a one-argument Kotlin callback.
 */
package app.profile.callbacks;

import com.torbenex.live.features.profile.activity.ProfileFriendActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ProfileToggleHandler extends Lambda implements Function1 {
    public final ProfileFriendActivity activity;

    public ProfileToggleHandler(ProfileFriendActivity profileFriendActivity) {
        super(1);
        this.activity = profileFriendActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws if the argument is null or is not a Boolean.
        boolean z = (Boolean) obj;
        this.activity.updateProgress(null, z);
        return Unit.INSTANCE;
    }
}
