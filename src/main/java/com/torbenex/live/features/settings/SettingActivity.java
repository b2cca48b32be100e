/*
 * Runs the settings screen. getViews builds the view binding, and onCreate seeds the switches from
 * SessionStore flags, attaches a handler to each row, and launches a coroutine in the
 * SettingsViewModel scope that loads app settings. Single changes go out through saveSetting,
 * whose ProgressLambda forwards loading state to updateProgress and whose ResultLambda turns the
 * outcome into a toast or a dialog. As a DialogCallback, onConfirm resets the two chat-mode
 * switches from startup snapshots, and onAction stores a mode or theme before restarting from
 * SplashActivity. The preferences and downloadService fields must be set before onCreate reads
 * them.
 */
package com.torbenex.live.features.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import binding.SettingBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;
import com.torbenex.live.features.account.vm.AccountViewModel;
import com.torbenex.live.features.splash.SplashActivity;
import dialogs.DialogCallback;
import download.DownloadService;
import app.error.SmartError;
import app.files.FileUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import hl.i_2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import java.io.File;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicReference;
import app.ui.common.SimpleDialogFragment;
import app.remote.ApiResponse;
import app.room.info.ToggleCheckListener;
import session.SessionStore;
import app.settings.BaseHiltActivity;
import app.settings.LoadAppSettingsCoroutineKt;
import app.settings.OpenBlockUserAction;
import app.settings.OpenChangePasswordAction;
import app.settings.OpenChangePinAction;
import app.settings.OpenChangeSecurityAction;
import app.settings.OpenFeedbackAction;
import app.settings.OpenLanguageAction;
import app.settings.OpenTermsAction;
import app.settings.SettingDataCallback;
import app.settings.SettingModeClickListener;
import app.settings.SettingOptionClickListener;
import app.settings.SettingSwitchClickListener;
import app.settings.SettingToggleCallback;
import app.settings.SettingToggleClickListener;
import app.settings.TaggableWarningDialogHandler;
import app.settings.ThemeDialogAction;
import app.settings.UpdateSettingsCoroutineKt;
import app.dialog.SheetActionClickListener;
import app.theme.ThemeManager;
import app.chat2.ToolbarController;
import app.util.AndroidVersionUtils;
import extensions.ViewExtensions;
import vk.k_2;
import app.image3.w_2;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Implements DialogCallback so dialogs opened from this screen can report back through onConfirm
 * and onAction; it also passes itself as the context or host to many listener objects built in
 * onCreate.
 */
public final class SettingActivity extends BaseHiltActivity implements DialogCallback {

    /**
     * Session-backed preference store. Callers go through getPreferences, whose null branch ends
     * in a throw, so this must be assigned before onCreate begins reading flags.
     */
    public SessionStore preferences;
    /**
     * Read once in onCreate to add its cache size to the image cache total; when it is null,
     * onCreate throws instead of finishing setup.
     */
    public DownloadService downloadService;
    /**
     * Resolved on the first getValue from the store, factory and extras lambdas passed in the
     * constructor, then reused; onCreate and saveSetting both launch work in its scope.
     */
    public final ViewModelLazy<SettingsViewModel> viewModel;
    /**
     * Value of the classicchat flag as read in onCreate. onConfirm bases its switch changes on
     * this snapshot rather than on the switch's current checked state.
     */
    public boolean classicChatEnabled;
    /**
     * Snapshot of the light_chat flag taken in onCreate, next to the switch's initial state;
     * onConfirm reads it the same way it reads classicChatEnabled.
     */
    public boolean lightChatEnabled;

    /**
     * Only sets up the lazy view model here. ViewModelLazy calls the store, factory and extras
     * providers on the first getValue, so none of them runs while the constructor is executing.
     */
    public SettingActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);

        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                new ViewModelStoreProvider(this),
                factoryProvider,
                new CreationExtrasProvider(this)
        );

        new FallbackViewModelFactoryProvider(this);
        Reflection.getOrCreateKotlinClass(AccountViewModel.class);
        new FallbackViewModelStoreProvider(this);
        new FallbackCreationExtrasProvider(this);
    }


    /**
     * Builds the screen in a fixed order: toolbar and version label, click handlers, switch states
     * from stored flags, cache size, then the asynchronous settings load. The last two steps sit
     * inside the downloadService check, so with a null service the method throws before the cache
     * row or the load are set up.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each cast needs getBinding to return a SettingBinding; any other binding type throws
        // ClassCastException here, and again at every later cast in this method.
        ToolbarController toolbarController = setupToolbar(((SettingBinding) getBinding()).toolbar);
        toolbarController.setTitle(R.string.settings);
        toolbarController.setHomeButtonEnabled(true);
        ((SettingBinding) getBinding()).appVersion.setText(getString(R.string.app_version, AndroidVersionUtils.getVersionName(this)));
        ViewExtensions.onClick(((SettingBinding) getBinding()).changeTheme, new ThemeDialogAction(this));
        ViewExtensions.onClick(((SettingBinding) getBinding()).changePassword, new OpenChangePasswordAction(this));
        ViewExtensions.onClick(((SettingBinding) getBinding()).changePin, new OpenChangePinAction(this));
        ViewExtensions.onClick(((SettingBinding) getBinding()).changeSecurityQuestion, new OpenChangeSecurityAction(this));
        ViewExtensions.onClick(((SettingBinding) getBinding()).termsOfService, new OpenTermsAction(this));
        ViewExtensions.onClick(((SettingBinding) getBinding()).language, new OpenLanguageAction(this));
        ViewExtensions.onClick(((SettingBinding) getBinding()).blockUsers, new OpenBlockUserAction(this));
        // Each ViewExtensions.onClick call pairs one row with its own action object built around
        // this activity, so each row opens only its own target.
        ViewExtensions.onClick(((SettingBinding) getBinding()).reportBug, new OpenFeedbackAction(this));

        ((SettingBinding) getBinding()).switchMentionNotification.setOnClickListener(new SettingToggleClickListener(this, 0));
        ((SettingBinding) getBinding()).switchRoomAdminNotification.setOnClickListener(new SettingModeClickListener(this, 0));

        ((SettingBinding) getBinding()).switchEmailFromFriendOnly.setOnClickListener(new SettingToggleClickListener(this, 1));
        ((SettingBinding) getBinding()).switchPrivateChat.setOnClickListener(new SettingOptionClickListener(this, 1));
        ((SettingBinding) getBinding()).switchEmailNotification.setOnClickListener(new SettingSwitchClickListener(this, 1));
        ((SettingBinding) getBinding()).switchOtherNotification.setOnClickListener(new SettingModeClickListener(this, 1));

        // Instances of one listener class differ only in their integer argument. For example,
        // SettingToggleClickListener gets 0 for mention notifications, 1 for
        // email-from-friends-only and 2 for profile rating. The allow-tag row uses
        // TaggableWarningDialogHandler through ViewExtensions.onClick instead.
        ViewExtensions.onClick(((SettingBinding) getBinding()).switchAllowTag, new TaggableWarningDialogHandler(this));
        ((SettingBinding) getBinding()).switchProfileRating.setOnClickListener(new SettingToggleClickListener(this, 2));
        ((SettingBinding) getBinding()).shareApp.setOnClickListener(new SettingOptionClickListener(this, 2));


        //Play sound & vibrate when new message in room chat is received
        ((SettingBinding) getBinding()).switchSoundAndVibration.setChecked(getPreferences().prefStore.sharedPreferences.getBoolean("enable_chat_room_audio_vibration", false));

        ((SettingBinding) getBinding()).switchSoundAndVibration.setOnCheckedChangeListener(new ToggleCheckListener(this, 1));

        //Classic chat setting
        ((SettingBinding) getBinding()).swicthClassicChat.setChecked(getPreferences().prefStore.sharedPreferences.getBoolean("classicchat", false));
        // Read with the same key and default as the switch above, so the field and the switch
        // start out equal; a missing key gives false for both.
        classicChatEnabled = getPreferences().prefStore.sharedPreferences.getBoolean("classicchat", false);

        //Light chat setting
        ((SettingBinding) getBinding()).swicthLightChat.setChecked(getPreferences().prefStore.sharedPreferences.getBoolean("light_chat", false));
        // Same pairing for light chat. At load time both flags can read true at once; onAction is
        // where one mode's flag is cleared when the other is chosen.
        lightChatEnabled = getPreferences().prefStore.sharedPreferences.getBoolean("light_chat", false);

        ((SettingBinding) getBinding()).swicthClassicChat.setOnClickListener(new SettingModeClickListener(this, 2));
        ((SettingBinding) getBinding()).swicthLightChat.setOnClickListener(new SettingOptionClickListener(this, 0));

        //loadsharedimage setting
        ((SettingBinding) getBinding()).swicthLoadSharedImage.setChecked(getPreferences().prefStore.sharedPreferences.getBoolean("loadsharedimage", false));
        ((SettingBinding) getBinding()).swicthLoadSharedImage.setOnClickListener(new SettingSwitchClickListener(this, 0));

        //Cache management Setting
        File file = new File(getCacheDir(), "image_manager_disk_cache");
        // Measures the image disk cache folder under getCacheDir. The label shows this plus the
        // download service's own cache size. For example, 3,000,000 bytes here plus 2,000,000 from
        // the service reach formatSize as 5,000,000.
        long cacheDirSize = FileUtilsKt.directorySize(file);
        // Copied to a local so that the null check and the later use refer to the same reference.
        DownloadService service = this.downloadService;
        if (service != null) {
            ((SettingBinding) getBinding()).cacheSize.setText(FileUtilsKt.formatSize(this, cacheDirSize + service.getCacheSize()));
            ((SettingBinding) getBinding()).layoutClearCache.setOnClickListener(new SheetActionClickListener(7, this, this));
            // Exceptions thrown while resolving the view model or calling launch are swallowed,
            // and the screen stays as built so far. Failures inside the coroutine body happen
            // after launch has returned, so this try does not catch them.
            try {
                // Resolves the lazy view model; on the first access this invokes the store,
                // factory and extras providers.
                SettingsViewModel vm = (SettingsViewModel) this.viewModel.getValue();
                SettingToggleCallback callback = new SettingToggleCallback(this);
                SettingDataCallback callback2 = new SettingDataCallback(this);
                // Launched in the view model's scope, so the load is cancelled when that view
                // model is cleared. CoroutineStart.DEFAULT schedules it at once, and the two
                // callbacks built above are handed to the load coroutine with the view model.
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadAppSettingsCoroutineKt.LoadAppSettingsCoroutine(callback, vm, callback2, continuation));
                // Returns at once; the settings load goes on asynchronously after onCreate has
                // finished.
                return;
            } catch (Exception e) {
                return;
            }
        } else {
            // A missing service stops setup here: this branch ends in throw null, so the
            // clear-cache handler and the settings load are never reached.
            i_2.l("downloadService");
            throw null;
        }
    }


    /**
     * Sends one key/value change through UpdateSettingsCoroutine in the view model scope and
     * returns without waiting. Each call creates new ProgressLambda and ResultLambda instances, so
     * two quick calls run as two independent coroutines, and each reports its own progress and
     * result. If setting up the launch throws, the stack trace is printed and the change is not
     * sent.
     */
    public final void saveSetting(String key, boolean value) {
        try {
            SettingsViewModel vm = (SettingsViewModel) viewModel.getValue();
            ProgressLambda progressLambda = new ProgressLambda();
            ResultLambda resultLambda = new ResultLambda();
            // key and value are captured by the lambda, so saveSetting("x", true) passes exactly
            // "x" and true to the update coroutine together with both callbacks.
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdateSettingsCoroutineKt.UpdateSettingsCoroutine(progressLambda, vm, key, value, resultLambda, continuation));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Changes only the two chat-mode switches and never the stored flags. The decision uses the
     * snapshots taken in onCreate, not the switches' current state. Any action other than the two
     * modes leaves everything as it is.
     */
    @Override
    public final void onConfirm(String action) {
        // For classic_mode, the light switch is checked if light chat was on at startup. The
        // classic switch is set to the opposite of its startup value: classicChatEnabled true
        // gives unchecked, and false gives checked.
        if (i_2.a(action, "classic_mode")) {
            if (lightChatEnabled) {
                ((SettingBinding) getBinding()).swicthLightChat.setChecked(true);
            }
            if (classicChatEnabled) {
                ((SettingBinding) getBinding()).swicthClassicChat.setChecked(false);
            } else {
                ((SettingBinding) getBinding()).swicthClassicChat.setChecked(true);
            }

        } else if (i_2.a(action, "light_mode")) {
            // Mirror case for light_mode: the classic switch is checked again if classic chat was
            // on, and the light switch is set to the opposite of lightChatEnabled.
            if (classicChatEnabled) {
                ((SettingBinding) getBinding()).swicthClassicChat.setChecked(true);
            }
            if (lightChatEnabled) {
                ((SettingBinding) getBinding()).swicthLightChat.setChecked(false);
            } else {
                ((SettingBinding) getBinding()).swicthLightChat.setChecked(true);
            }
        }
    }


    /**
     * Applies the chosen action and then, whatever the action was, closes this screen and restarts
     * from SplashActivity. A null or unrecognised action still triggers the restart.
     */
    @Override
    public final void onAction(Object data, String action) {
        if (action != null) {
            // String switch by hash. Each case compares action.hashCode() with a constant and then
            // confirms with equals, because different strings can share a hash. A hash match with
            // a different string falls through to break.
            switch (action.hashCode()) {
                case -5028560:
                    if (action.equals("classic_mode")) {
                        SessionStore this_$iv = getPreferences();
                        // Choosing classic mode clears light_chat first, then stores classicchat
                        // as the classic switch shows it right now. For example, a checked switch
                        // ends with classicchat true and light_chat false.
                        this_$iv.putFlag("light_chat", false);
                        SessionStore this_$iv2 = getPreferences();
                        this_$iv2.putFlag("classicchat", ((SettingBinding) getBinding()).swicthClassicChat.isChecked());
                        break;
                    }
                    break;
                case 173124463:
                    // The action string is chageTheme as spelled here; a sender using any other
                    // spelling skips the theme change but still restarts the app.
                    if (action.equals("chageTheme")) {
                        if (data != null) {
                            // The theme value is whatever data.toString() yields; null data leaves
                            // the theme unchanged.
                            String theme = data.toString();
                            if (theme != null) {
                                AtomicReference<String> currentTheme = ThemeManager.currentDarkMode;
                                Context applicationcontext = getApplicationContext();
                                // Uses the application context rather than this activity, which
                                // the finish() call below is about to close.
                                ThemeManager.setDarkMode(applicationcontext, theme);
                            }
                        }
                    }
                    break;
                case -208766164:
                    if (action.equals("light_mode")) {
                        SessionStore this_$iv3 = getPreferences();
                        // Light mode mirrors classic mode: classicchat is cleared, then light_chat
                        // takes the light switch's current checked state.
                        this_$iv3.putFlag("classicchat", false);
                        SessionStore this_$iv4 = getPreferences();
                        this_$iv4.putFlag("light_chat", ((SettingBinding) getBinding()).swicthLightChat.isChecked());
                        break;
                    }
                    break;
            }
        }
        // Relaunch the app from the splash screen
        finish();
        // FLAG_ACTIVITY_NEW_TASK together with FLAG_ACTIVITY_CLEAR_TASK clears the existing task
        // before SplashActivity starts, so no older activities remain on the back stack.
        final var myIntent = new Intent(this, SplashActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(myIntent);
    }


    /**
     * An UnknownHostException cause is shown as a fixed no-connection text. Any other error shows
     * its own message, and a null message shows nothing. A duration of 0 is Toast.LENGTH_SHORT.
     */
    public static final void showError(SettingActivity activity, SmartError error) {
        String message = error.error instanceof UnknownHostException ? "No internet connection" : error.message;
        if (message != null) {
            Toast.makeText(activity, message, 0).show();
        }
    }

    /**
     * Static access to the cast binding for code that holds a SettingActivity; it throws
     * ClassCastException if the binding is some other type.
     */
    public static final SettingBinding bindingOf(SettingActivity activity) {
        return (SettingBinding) activity.getBinding();
    }

    /**
     * Arity-one callback given to the update coroutine. The argument is unboxed as a boolean, so
     * anything other than a Boolean, null included, throws. The value reaches updateProgress with
     * null as the first argument.
     */
    private final class ProgressLambda extends Lambda implements Function1 {
        ProgressLambda() {
            super(1);
        }

        @Override
        public final Object invoke(Object loading) {
            SettingActivity.this.updateProgress(null, (boolean) loading);
            return k_2.a;
        }

    }

    /**
     * Arity-two callback that receives a response and an error and handles them independently. If
     * both are non-null, the user sees a toast and a dialog; if both are null, nothing happens.
     */
    private final class ResultLambda extends Lambda implements Function2 {
        ResultLambda() {
            super(2);
        }

        @Override
        public final Object invoke(Object responseValue, Object errorValue) {
            // Both casts accept null, but a value of any other type throws ClassCastException
            // before anything is shown.
            ApiResponse response = (ApiResponse) responseValue;
            SmartError error = (SmartError) errorValue;
            if (error != null) {
                showError(SettingActivity.this, error);
            }
            if (response != null) {
                SimpleDialogFragment popup;
                // getSuccess picks the dialog: true shows the success icon and text, and false
                // shows the error ones. Both share the Ok button and the same last argument, 16.
                if (response.getSuccess()) {
                    popup = new SimpleDialogFragment(
                            R.drawable.ic_successfull_popup,
                            "Setting",
                            "Setting has been changed successfully",
                            "Ok",
                            16
                    );
                } else {
                    popup = new SimpleDialogFragment(
                            R.drawable.ic_error,
                            "Oops",
                            "Setting not changed",
                            "Ok",
                            16
                    );
                }
                popup.showIn(SettingActivity.this);
            }
            return k_2.a;
        }

    }

    /**
     * Returns the preference store or stops. The null branch ends in throw null, so every flag
     * read in onCreate and every write in onAction depends on preferences being set first.
     */
    public final SessionStore getPreferences() {
        SessionStore sessionStore = preferences;
        if (sessionStore != null) {
            return sessionStore;
        }
        i_2.l("pref");
        throw null;
    }

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Inflates activity_setting without a parent and binds views by id, one at a time in a fixed
     * order, nesting each lookup under the previous non-null result. The first id that comes back
     * null ends the chain and drops to the exception at the end; the SettingBinding is built only
     * when every lookup succeeds.
     */
    @Override
    public final ViewBinding getViews() {
        // With a null parent and attachToRoot false, the root is returned unattached, and no
        // layout params from a parent are applied to it.
        View rootView = this.getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // id is reassigned before every lookup, so after a failure it still holds the id of the
        // lookup that failed.
        int id;
        id = R.id.app_version;
        // Every id here must resolve to a view of the cast type; a view of some other class throws
        // ClassCastException rather than the missing-view error.
        TextView appVersion = (TextView) w_2.o(rootView, id);
        if (appVersion != null) {
            id = R.id.blockUsers;
            TextView blockUsers = (TextView) w_2.o(rootView, id);
            if (blockUsers != null) {
                id = R.id.cache_size;
                TextView cacheSize = (TextView) w_2.o(rootView, id);
                if (cacheSize != null) {
                    id = R.id.changePassword;
                    TextView changePassword = (TextView) w_2.o(rootView, id);
                    if (changePassword != null) {
                        id = R.id.changePin;
                        TextView changePin = (TextView) w_2.o(rootView, id);
                        if (changePin != null) {
                            id = R.id.changeSecurityQuestion;
                            TextView changeSecurityQuestion = (TextView) w_2.o(rootView, id);
                            if (changeSecurityQuestion != null) {
                                id = R.id.changeTheme;
                                TextView changeTheme = (TextView) w_2.o(rootView, id);
                                if (changeTheme != null) {
                                    id = R.id.disable_profile_ratting;
                                    TextView disableProfileRating = (TextView) w_2.o(rootView, id);
                                    if (disableProfileRating != null) {
                                        id = R.id.language;
                                        TextView language = (TextView) w_2.o(rootView, id);
                                        if (language != null) {
                                            id = R.id.layoutChatRoomSound;
                                            RelativeLayout layoutChatRoomSound = (RelativeLayout) w_2.o(rootView, id);
                                            if (layoutChatRoomSound != null) {
                                                id = R.id.layoutClearCache;
                                                LinearLayout layoutClearCache = (LinearLayout) w_2.o(rootView, id);
                                                if (layoutClearCache != null) {
                                                    id = R.id.layoutMentionSetting;
                                                    RelativeLayout layoutMentionSetting = (RelativeLayout) w_2.o(rootView, id);
                                                    if (layoutMentionSetting != null) {
                                                        id = R.id.lvlEmailNotification;
                                                        TextView lvlEmailNotification = (TextView) w_2.o(rootView, id);
                                                        if (lvlEmailNotification != null) {
                                                            id = R.id.lvlOtherNotification;
                                                            TextView lvlOtherNotification = (TextView) w_2.o(rootView, id);
                                                            if (lvlOtherNotification != null) {
                                                                id = R.id.lvlPrivateChat;
                                                                TextView lvlPrivateChat = (TextView) w_2.o(rootView, id);
                                                                if (lvlPrivateChat != null) {
                                                                    id = R.id.reportBug;
                                                                    TextView reportBug = (TextView) w_2.o(rootView, id);
                                                                    if (reportBug != null) {
                                                                        id = R.id.rlClassicChatx;
                                                                        RelativeLayout rlClassicChatx = (RelativeLayout) w_2.o(rootView, id);
                                                                        if (rlClassicChatx != null) {
                                                                            id = R.id.rlInAppEmail;
                                                                            RelativeLayout rlInAppEmail = (RelativeLayout) w_2.o(rootView, id);
                                                                            if (rlInAppEmail != null) {
                                                                                id = R.id.rlLightChat;
                                                                                RelativeLayout rlLightChat = (RelativeLayout) w_2.o(rootView, id);
                                                                                if (rlLightChat != null) {
                                                                                    id = R.id.rlLoadSharedImage;
                                                                                    RelativeLayout rlLoadSharedImage = (RelativeLayout) w_2.o(rootView, id);
                                                                                    if (rlLoadSharedImage != null) {
                                                                                        id = R.id.roomAdminNotification;
                                                                                        TextView roomAdminNotification = (TextView) w_2.o(rootView, id);
                                                                                        if (roomAdminNotification != null) {
                                                                                            id = R.id.scroller;
                                                                                            NestedScrollView scroller = (NestedScrollView) w_2.o(rootView, id);
                                                                                            if (scroller != null) {
                                                                                                id = R.id.shareApp;
                                                                                                TextView shareApp = (TextView) w_2.o(rootView, id);
                                                                                                if (shareApp != null) {
                                                                                                    // The swicth spelling is the id name in the layout
                                                                                                    // and the field name onCreate uses; both must keep
                                                                                                    // it.
                                                                                                    id = R.id.swicthClassicChat;
                                                                                                    androidx.appcompat.widget.SwitchCompat swicthClassicChat = (androidx.appcompat.widget.SwitchCompat) w_2.o(rootView, id);
                                                                                                    if (swicthClassicChat != null) {
                                                                                                        id = R.id.swicthLightChat;
                                                                                                        androidx.appcompat.widget.SwitchCompat swicthLightChat = (androidx.appcompat.widget.SwitchCompat) w_2.o(rootView, id);
                                                                                                        if (swicthLightChat != null) {
                                                                                                            id = R.id.swicthLoadSharedImage;
                                                                                                            androidx.appcompat.widget.SwitchCompat swicthLoadSharedImage = (androidx.appcompat.widget.SwitchCompat) w_2.o(rootView, id);
                                                                                                            if (swicthLoadSharedImage != null) {
                                                                                                                id = R.id.switchAllowTag;
                                                                                                                androidx.appcompat.widget.SwitchCompat switchAllowTag = (androidx.appcompat.widget.SwitchCompat) w_2.o(rootView, id);
                                                                                                                if (switchAllowTag != null) {
                                                                                                                    id = R.id.switchEmailFromFriendOnly;
                                                                                                                    androidx.appcompat.widget.SwitchCompat switchEmailFromFriendOnly = (androidx.appcompat.widget.SwitchCompat) w_2.o(rootView, id);
                                                                                                                    if (switchEmailFromFriendOnly != null) {
                                                                                                                        id = R.id.switchEmailNotification;
                                                                                                                        androidx.appcompat.widget.SwitchCompat switchEmailNotification = (androidx.appcompat.widget.SwitchCompat) w_2.o(rootView, id);
                                                                                                                        if (switchEmailNotification != null) {
                                                                                                                            id = R.id.switchMentionNotification;
                                                                                                                            androidx.appcompat.widget.SwitchCompat switchMentionNotification = (androidx.appcompat.widget.SwitchCompat) w_2.o(rootView, id);
                                                                                                                            if (switchMentionNotification != null) {
                                                                                                                                id = R.id.switchOtherNotification;
                                                                                                                                androidx.appcompat.widget.SwitchCompat switchOtherNotification = (androidx.appcompat.widget.SwitchCompat) w_2.o(rootView, id);
                                                                                                                                if (switchOtherNotification != null) {
                                                                                                                                    id = R.id.switchPrivateChat;
                                                                                                                                    androidx.appcompat.widget.SwitchCompat switchPrivateChat = (androidx.appcompat.widget.SwitchCompat) w_2.o(rootView, id);
                                                                                                                                    if (switchPrivateChat != null) {
                                                                                                                                        id = R.id.switchProfileRating;
                                                                                                                                        androidx.appcompat.widget.SwitchCompat switchProfileRating = (androidx.appcompat.widget.SwitchCompat) w_2.o(rootView, id);
                                                                                                                                        if (switchProfileRating != null) {
                                                                                                                                            id = R.id.switchRoomAdminNotification;
                                                                                                                                            androidx.appcompat.widget.SwitchCompat switchRoomAdminNotification = (androidx.appcompat.widget.SwitchCompat) w_2.o(rootView, id);
                                                                                                                                            if (switchRoomAdminNotification != null) {
                                                                                                                                                id = R.id.switchSoundAndVibration;
                                                                                                                                                androidx.appcompat.widget.SwitchCompat switchSoundAndVibration = (androidx.appcompat.widget.SwitchCompat) w_2.o(rootView, id);
                                                                                                                                                if (switchSoundAndVibration != null) {
                                                                                                                                                    id = R.id.termsOfService;
                                                                                                                                                    TextView termsOfService = (TextView) w_2.o(rootView, id);
                                                                                                                                                    if (termsOfService != null) {
                                                                                                                                                        id = R.id.toolbar;
                                                                                                                                                        MaterialToolbar toolbar = (MaterialToolbar) w_2.o(rootView, id);
                                                                                                                                                        if (toolbar != null) {
                                                                                                                                                            id = R.id.tvClassicChat;
                                                                                                                                                            TextView tvClassicChat = (TextView) w_2.o(rootView, id);
                                                                                                                                                            if (tvClassicChat != null) {
                                                                                                                                                                id = R.id.tvEnableMention;
                                                                                                                                                                TextView tvEnableMention = (TextView) w_2.o(rootView, id);
                                                                                                                                                                if (tvEnableMention != null) {
                                                                                                                                                                    id = R.id.tvEnableSound;
                                                                                                                                                                    TextView tvEnableSound = (TextView) w_2.o(rootView, id);
                                                                                                                                                                    if (tvEnableSound != null) {
                                                                                                                                                                        id = R.id.tvInAppEmail;
                                                                                                                                                                        TextView tvInAppEmail = (TextView) w_2.o(rootView, id);
                                                                                                                                                                        if (tvInAppEmail != null) {
                                                                                                                                                                            id = R.id.tvLightChat;
                                                                                                                                                                            TextView tvLightChat = (TextView) w_2.o(rootView, id);
                                                                                                                                                                            if (tvLightChat != null) {
                                                                                                                                                                                id = R.id.tvLoadSharedImage;
                                                                                                                                                                                TextView tvLoadSharedImage = (TextView) w_2.o(rootView, id);
                                                                                                                                                                                if (tvLoadSharedImage != null) {
                                                                                                                                                                                    // The root must be a CoordinatorLayout, or the cast
                                                                                                                                                                                    // throws. The arguments must follow the order of
                                                                                                                                                                                    // SettingBinding's constructor, and same-typed
                                                                                                                                                                                    // neighbours such as the switches would be swapped
                                                                                                                                                                                    // without any error if reordered.
                                                                                                                                                                                    return new SettingBinding((CoordinatorLayout) rootView, appVersion, blockUsers,
                                                                                                                                                                                            cacheSize, changePassword, changePin, changeSecurityQuestion,
                                                                                                                                                                                            changeTheme, language, layoutClearCache, reportBug,
                                                                                                                                                                                            shareApp, swicthClassicChat, swicthLightChat,
                                                                                                                                                                                            swicthLoadSharedImage, switchAllowTag, switchEmailFromFriendOnly,
                                                                                                                                                                                            switchEmailNotification, switchMentionNotification, switchOtherNotification,
                                                                                                                                                                                            switchPrivateChat, switchProfileRating, switchRoomAdminNotification,
                                                                                                                                                                                            switchSoundAndVibration, termsOfService, toolbar);
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id holds that lookup's id. For example, a
        // missing toolbar leaves id equal to R.id.toolbar, whose full resource name in
        // package:id/toolbar form ends the message.
        String displayId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(displayId));
    }

}
