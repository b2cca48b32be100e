/*
 * Two-argument callback for a score result. A SmartError is shown on the activity; otherwise the
 * score is shown in a short Toast as text prefixed with "Score : ".
 */
package app.profile.callbacks;

import android.widget.Toast;

import com.torbenex.live.features.profile.activity.ProfileFriendActivity;

import kotlin.jvm.functions.Function2;
import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.error.SmartError;

public final class ProfileScoreToastHandler extends Lambda implements Function2 {
    public final ProfileFriendActivity activity;

    public ProfileScoreToastHandler(ProfileFriendActivity profileFriendActivity) {
        super(2);
        this.activity = profileFriendActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Float f10 = (Float) obj;
        SmartError smartError = (SmartError) obj2;
        // The error branch wins even if a score was also delivered.
        if (smartError != null) {
            this.activity.showError(smartError);
        } else {
            ProfileFriendActivity profileFriendActivity = this.activity;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Score : ");
            // A null score prints as 0.0; for example, 4.5f gives the text "Score : 4.5".
            sb2.append(f10 != null ? f10.floatValue() : 0.0f);
            String message = sb2.toString();
            Intrinsics.checkNotNullParameter(message, "text");
            Toast.makeText(profileFriendActivity, message, 0).show();
        }
        return Unit.INSTANCE;
    }
}
