/*
 * Besides the coordinator root, this binding holds eleven TextViews, twelve SwitchCompat toggles,
 * one LinearLayout and the toolbar, each in a final public field the constructor sets once. The
 * binding finds nothing itself, so the caller looks each view up and passes it in, and a null
 * passed in stays null.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of activity_setting that the settings screen and its listeners use; SettingActivity.getViews
 * looks them up.
 */
public final class SettingBinding implements ViewBinding {
    /**
     * Public here, so callers can read the CoordinatorLayout directly, while getRoot hands it back
     * typed as View.
     */
    public final CoordinatorLayout rootView;
    public final TextView appVersion;
    public final TextView blockUsers;
    public final TextView cacheSize;
    public final TextView changePassword;
    public final TextView changePin;
    public final TextView changeSecurityQuestion;
    public final TextView changeTheme;
    public final TextView language;
    public final LinearLayout layoutClearCache;
    public final TextView reportBug;
    public final TextView shareApp;
    /**
     * The three swicth fields sort before the switch fields because c comes before t, which is why
     * they lead the block of toggles.
     */
    public final SwitchCompat swicthClassicChat;
    public final SwitchCompat swicthLightChat;
    public final SwitchCompat swicthLoadSharedImage;
    public final SwitchCompat switchAllowTag;
    public final SwitchCompat switchEmailFromFriendOnly;
    public final SwitchCompat switchEmailNotification;
    public final SwitchCompat switchMentionNotification;
    public final SwitchCompat switchOtherNotification;
    public final SwitchCompat switchPrivateChat;
    public final SwitchCompat switchProfileRating;
    public final SwitchCompat switchRoomAdminNotification;
    public final SwitchCompat switchSoundAndVibration;
    public final TextView termsOfService;
    /**
     * The toolbar is the last parameter, after termsOfService, as the alphabetical order puts it.
     */
    public final MaterialToolbar toolbar;

    /**
     * Parameters follow the alphabetical field order after rootView. Twelve SwitchCompats sit side
     * by side, so a call that shifts one argument still compiles and ties each toggle to its
     * neighbour's view; the same holds for the TextViews from appVersion to language.
     */
    public SettingBinding(CoordinatorLayout rootView, TextView appVersion, TextView blockUsers,
            TextView cacheSize, TextView changePassword, TextView changePin, TextView changeSecurityQuestion,
            TextView changeTheme, TextView language, LinearLayout layoutClearCache, TextView reportBug,
            TextView shareApp, SwitchCompat swicthClassicChat, SwitchCompat swicthLightChat,
            SwitchCompat swicthLoadSharedImage, SwitchCompat switchAllowTag, SwitchCompat switchEmailFromFriendOnly,
            SwitchCompat switchEmailNotification, SwitchCompat switchMentionNotification, SwitchCompat switchOtherNotification,
            SwitchCompat switchPrivateChat, SwitchCompat switchProfileRating, SwitchCompat switchRoomAdminNotification,
            SwitchCompat switchSoundAndVibration, TextView termsOfService, MaterialToolbar toolbar) {
        // Each argument is stored as given; nothing here checks that a view is non-null or lies
        // under the given root.
        this.rootView = rootView;
        this.appVersion = appVersion;
        this.blockUsers = blockUsers;
        this.cacheSize = cacheSize;
        this.changePassword = changePassword;
        this.changePin = changePin;
        this.changeSecurityQuestion = changeSecurityQuestion;
        this.changeTheme = changeTheme;
        this.language = language;
        this.layoutClearCache = layoutClearCache;
        this.reportBug = reportBug;
        this.shareApp = shareApp;
        this.swicthClassicChat = swicthClassicChat;
        this.swicthLightChat = swicthLightChat;
        this.swicthLoadSharedImage = swicthLoadSharedImage;
        this.switchAllowTag = switchAllowTag;
        this.switchEmailFromFriendOnly = switchEmailFromFriendOnly;
        this.switchEmailNotification = switchEmailNotification;
        this.switchMentionNotification = switchMentionNotification;
        this.switchOtherNotification = switchOtherNotification;
        this.switchPrivateChat = switchPrivateChat;
        this.switchProfileRating = switchProfileRating;
        this.switchRoomAdminNotification = switchRoomAdminNotification;
        this.switchSoundAndVibration = switchSoundAndVibration;
        this.termsOfService = termsOfService;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
