/*
 * Handles a tap on the allow-tag control. Instead of saving right away, it opens a confirmation
 * dialog whose TaggableToggleCallback either saves the new state or flips the switch back.
 */
package app.settings;

import android.view.View;

import dialogs.ConfirmDialogFragment;
import com.torbenex.live.R;
import com.torbenex.live.features.settings.SettingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaggableWarningDialogHandler extends Lambda implements Function1 {
    public final SettingActivity activity;

    public TaggableWarningDialogHandler(SettingActivity settingActivity) {
        super(1);
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kotlin's non-null parameter check: a null view throws before the dialog is built.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        SettingActivity settingActivity = this.activity;
        // The activity is given to the callback and is also the host the dialog is shown in.
        new ConfirmDialogFragment(R.drawable.ic_successfull_popup, null, "Allow merchant/mentor to tag you", "In order to change this settings you won\u2019t be able to change it again within next 30 days", new TaggableToggleCallback(settingActivity), null, null, null, 482).showInActivity(this.activity);
        return Unit.INSTANCE;
    }
}
