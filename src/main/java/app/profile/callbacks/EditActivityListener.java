/*
 * Callback contract that hands a ProfileEditActivity to an implementation.
 */
package app.profile.callbacks;

import com.torbenex.live.features.profile.activity.ProfileEditActivity;

public interface EditActivityListener {
    void onEdit(ProfileEditActivity activity);
}
