/*
 * Callback that receives the app config or an error and then either forces an update or shows an
 * announcement. An error goes to the fragment's auth-result handling. Otherwise the installed
 * version name, with its dots removed, is compared as a number with the config's force_update
 * value: a larger force_update shows a non-cancelable update dialog, and any other result shows
 * the config's notification in a confirm dialog.
 */
package app.chat.friends;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

import app.model3.AppConfig;
import dialogs.ConfirmDialogFragment;
import app.error.SmartError;
import app.dialog2.UpdateDialogFragment;

import com.torbenex.live.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class ForceUpdateHandler extends Lambda<Unit> implements Function2<AppConfig, SmartError, Unit> {
    public final FriendsFragment fragment;

    public ForceUpdateHandler(FriendsFragment friendsFragment) {
        super(2);
        this.fragment = friendsFragment;
    }

    @Override
    public Unit invoke(AppConfig appConfig, SmartError smartError) {
        AppConfig appConfig2 = appConfig;
        SmartError smartError2 = smartError;
        // The error takes priority over the config; when both are null nothing happens.
        if (smartError2 != null) {
            FriendsFragment.handleAuthResult(this.fragment, smartError2);
        } else if (appConfig2 != null) {
            Context context = this.fragment.requireContext();
            String versionName = null;
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            Long l = null;
            if (versionName != null) {
                // Dots are stripped before parsing, so "1.2.3" becomes 123.
                l = Long.parseLong(versionName.replace(".", ""));
            }
            long force_update = appConfig2.getForce_update();
            Intrinsics.checkNotNull(l);
            // Strictly greater: with the version at 123, a force_update of 124 shows the update
            // dialog, while 123 falls through to the announcement.
            if (force_update > l.longValue()) {
                final UpdateDialogFragment updateDialogFragment2 = new UpdateDialogFragment(appConfig2.getUpdate_link(), this.fragment);
                updateDialogFragment2.setCancelable(false);
                // getDialog is null until the dialog has been created, so the earlier
                // setCancelable(false) on the fragment is what takes effect when it first shows.
                Dialog dialog = updateDialogFragment2.getDialog();
                if (dialog != null) {
                    dialog.setCancelable(false);
                }
                FriendsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "fragment");

                try {
                    // A failure to show is caught and logged through Timber rather than thrown.
                    updateDialogFragment2.show(fragment.getChildFragmentManager(), fragment.getTag());
                } catch (Throwable error) {
                    Timber.e(error);
                }
            } else {
                // The announcement shows the config's notification text with the cancel and
                // see-more labels and is displayed inside this fragment.
                new ConfirmDialogFragment(R.drawable.ic_announcement, "announcement_dialog", null, appConfig2.getNotification(), this.fragment, this.fragment.getString(R.string.cancel), this.fragment.getString(R.string.see_more), null, 384).showInFragment(this.fragment);
            }
        }
        return Unit.INSTANCE;
    }
}
